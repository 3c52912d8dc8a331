// Stand-in for the sign-in service's request codes.
package com.facebook.b;

public enum t {
    Login, AppInvite, Like, GameRequest;

    public int a() {
        return 0xface + ordinal();
    }
}
