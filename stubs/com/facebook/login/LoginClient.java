// Stand-in for the sign-in service's login client: the login request code and the login request.
package com.facebook.login;

import com.facebook.b.t;

import java.io.Serializable;
import java.util.Set;

public class LoginClient {
    public static int a() {
        return t.Login.a();
    }

    public static class Request implements Serializable {
        public final String a;
        public final Set<String> b;
        public final String c, d, e;
        public boolean f;

        public Request(String behaviour, Set<String> permissions, String audience, String appId, String authId) {
            a = behaviour;
            b = permissions;
            c = audience;
            d = appId;
            e = authId;
        }
    }
}
