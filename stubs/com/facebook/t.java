// Stand-in for the sign-in service's graph request error.
package com.facebook;

public class t {
    public final q e;

    t(q exception) {
        e = exception;
    }
}
