// Stand-in for the sign-in service's exception.
package com.facebook;

import android.content.Intent;

public class q extends RuntimeException {
    public q(String message) {
        super(message);
    }

    public static q a(Intent answer) {
        if (answer == null || !answer.hasExtra("error_code")) {
            return null;
        }
        return new q("facebookErrorCode: " + answer.getIntExtra("error_code", 0)
                + ", facebookErrorMessage: " + answer.getStringExtra("error_message"));
    }
}
