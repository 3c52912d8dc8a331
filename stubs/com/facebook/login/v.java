// Stand-in for the sign-in service's starter of the login activity from an Activity.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public class v implements x {
    private final Activity activity;

    public v(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity a() {
        return activity;
    }

    @Override
    public void a(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
