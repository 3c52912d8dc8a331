// Stand-in for the sign-in service's result callback: success, cancel, error.
package com.facebook;

public interface o {
    void a(Object result);

    void a();

    void a(q error);
}
