// Stand-in for the sign-in service's like result: the answer's extras.
package com.facebook.share.internal;

import android.os.Bundle;

public class h {
    public final Bundle a;

    h(Bundle extras) {
        a = extras;
    }
}
