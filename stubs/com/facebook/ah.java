// Stand-in for the sign-in service's graph request callback.
package com.facebook;

public interface ah {
    void a(aq response);
}
