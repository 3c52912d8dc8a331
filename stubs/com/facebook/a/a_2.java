// Stand-in for the sign-in service's app events logger: writes the events to the Android log.
package com.facebook.a;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class a_2 {
    public static void a(Application application) {
        Log.i("AppEvents", "activated " + application.getPackageName());
    }

    public static void b(Context context) {
        Log.i("AppEvents", "deactivated " + context.getPackageName());
    }

    public void b(String event, Bundle parameters) {
        Log.i("AppEvents", event + " " + parameters);
    }
}
