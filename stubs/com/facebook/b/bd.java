// Stand-in for the sign-in service's argument check.
package com.facebook.b;

public final class bd {
    public static void a(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
