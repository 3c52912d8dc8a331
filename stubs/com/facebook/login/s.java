// Stand-in for the sign-in service's login callback that hands results to a listener.
package com.facebook.login;

import android.content.Intent;

import com.facebook.m;
import com.facebook.o;

public class s implements m {
    private final r manager;
    private final o listener;

    public s(r manager, o listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        manager.a(resultCode, data, listener);
    }
}
