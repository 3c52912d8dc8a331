// Stand-in for the sign-in service's profile tracker: a() runs on each change of the profile.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class k {
    public final BroadcastReceiver a = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            k.this.a();
        }
    };
    public final Context b = w.context;
    public boolean c;

    protected k() {
        b.registerReceiver(a, new IntentFilter(Profile.CHANGED));
        c = true;
    }

    protected abstract void a();
}
