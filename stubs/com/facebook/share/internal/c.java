// Stand-in for the sign-in service's like dialog.
package com.facebook.share.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.b.BaseDialog;
import com.facebook.b.t;

public class c extends BaseDialog {
    public c(Activity activity) {
        super(activity, t.Like);
    }

    public static boolean d() {
        return c();
    }

    public void a(LikeContent content) {
        show(new Intent().putExtra("object_id", content.objectId).putExtra("object_type", content.objectType));
    }

    @Override
    protected Object result(Intent answer) {
        return new h(answer.getExtras());
    }
}
