// Stand-in for the sign-in service's handler of activity results.
package com.facebook;

import android.content.Intent;

public interface m {
    void a(int requestCode, int resultCode, Intent data);
}
