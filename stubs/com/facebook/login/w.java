// Stand-in for the sign-in service's login result.
package com.facebook.login;

import java.util.Set;

public class w {
    public final Set<String> a;

    w(Set<String> permissions) {
        a = permissions;
    }
}
