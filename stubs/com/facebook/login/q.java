// Stand-in for the sign-in service's login logger.
package com.facebook.login;

import android.content.Context;
import android.os.Bundle;

import com.facebook.a.a_2;

public class q {
    public final a_2 a = new a_2();
    public final String b;
    public String c;

    public q(Context context, String appId) {
        b = appId;
    }

    public static Bundle a(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_id", authId);
        bundle.putLong("time", System.currentTimeMillis());
        return bundle;
    }
}
