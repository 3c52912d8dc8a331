// Stand-in for the sign-in service's login callback with no listener.
package com.facebook.login;

public class u extends s {
    public u(r manager) {
        super(manager, null);
    }
}
