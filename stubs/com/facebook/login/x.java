// Stand-in for the sign-in service's starter of the login activity.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

public interface x {
    Activity a();

    void a(Intent intent, int requestCode);
}
