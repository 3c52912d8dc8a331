// Stand-in for the sign-in service's graph response: data or an error.
package com.facebook;

import org.json.JSONObject;

public class aq {
    public final JSONObject a;
    public final t b;

    aq(JSONObject data, t error) {
        a = data;
        b = error;
    }
}
