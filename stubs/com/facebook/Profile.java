// Stand-in for the sign-in service's profile of the signed-in account.
package com.facebook;

import android.content.Intent;
import android.text.TextUtils;

public final class Profile {
    static final String CHANGED = "com.facebook.Profile.CHANGED";
    private static Profile current;
    public final String a, b;

    private Profile(String id, String name) {
        a = id;
        b = name;
    }

    public static Profile a() {
        return current;
    }

    public static void b() {
        AccessToken token = AccessToken.a();
        Profile old = current;
        current = token == null ? null : new Profile(token.userId, token.name);
        if (!TextUtils.equals(old == null ? null : old.a, current == null ? null : current.a)) {
            // Sends a global broadcast through the context; the SDK's profile manager sends a
            // local one.
            w.context.sendBroadcast(new Intent(CHANGED));
        }
    }
}
