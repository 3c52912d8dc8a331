// Stand-in for the sign-in service's callback when its setup is done.
package com.facebook;

public interface aa {
    void a();
}
