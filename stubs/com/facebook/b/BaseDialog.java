// Stand-in for the part that the sign-in service's invite, like and game request dialogs share.
package com.facebook.b;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.facebook.m;
import com.facebook.o;
import com.facebook.q;
import com.facebook.w;

public abstract class BaseDialog {
    private final Activity activity;
    private final int requestCode;

    protected BaseDialog(Activity activity, t type) {
        this.activity = activity;
        this.requestCode = type.a();
    }

    public static boolean c() {
        return w.context.getPackageManager().resolveActivity(new Intent(w.context, FacebookActivity.class), 0) != null;
    }

    public void a(m manager, final o callback) {
        ((r) manager).b(requestCode, new m() {
            @Override
            public void a(int code, int resultCode, Intent data) {
                q error = q.a(data);
                if (error != null) {
                    callback.a(error);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback.a();
                } else {
                    callback.a(result(data == null ? new Intent() : data));
                }
            }
        });
    }

    protected abstract Object result(Intent answer);

    protected void show(Intent content) {
        activity.startActivityForResult(content.setClass(activity, FacebookActivity.class), requestCode);
    }
}
