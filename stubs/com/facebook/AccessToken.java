// Stand-in for the sign-in service's access token: the signed-in account.
package com.facebook;

import java.util.Date;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;
    /**
     * The SDK's AccessToken carries no name or friends; this one does.
     */
    final String userId, name, friends;
    final Set<String> permissions;
    public Date a;

    public AccessToken(String userId, String name, Set<String> permissions, String friends, Date expires) {
        this.userId = userId;
        this.name = name;
        this.permissions = permissions;
        this.friends = friends;
        this.a = expires;
    }

    public static AccessToken a() {
        return current;
    }

    public static void a(AccessToken token) {
        current = token;
    }

    public static void b() {
    }
}
