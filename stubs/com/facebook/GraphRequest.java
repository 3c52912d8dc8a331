// Stand-in for the sign-in service's graph request: answers me/friends from the token, with no network.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final String path;
    private ah callback;
    public Bundle d_3 = new Bundle();

    public GraphRequest(AccessToken token, String path) {
        this.token = token;
        this.path = path;
    }

    public void a(ah callback) {
        this.callback = callback;
    }

    public void b() {
        if (token == null || !"me/friends".equals(path)) {
            callback.a(new aq(null, new t(new q("No answer for " + path + (token == null ? " without a token" : "")))));
            return;
        }
        String friends = token.permissions.contains("user_friends") ? token.friends : "[]";
        try {
            callback.a(new aq(new JSONObject().put("data", new JSONArray(friends)), null));
        } catch (JSONException e) {
            callback.a(new aq(null, new t(new q(e.getMessage()))));
        }
    }
}
