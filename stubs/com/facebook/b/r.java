// Stand-in for the sign-in service's callback manager: hands each activity result to the callback of its code.
package com.facebook.b;

import android.content.Intent;

import com.facebook.m;

import java.util.HashMap;
import java.util.Map;

public class r implements m {
    private static final Map<Integer, m> everyManager = new HashMap<>();
    private final Map<Integer, m> callbacks = new HashMap<>();

    public void b(int requestCode, m callback) {
        callbacks.put(requestCode, callback);
    }

    public static void a(int requestCode, m callback) {
        everyManager.put(requestCode, callback);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        m callback = callbacks.containsKey(requestCode) ? callbacks.get(requestCode) : everyManager.get(requestCode);
        if (callback != null) {
            callback.a(requestCode, resultCode, data);
        }
    }
}
