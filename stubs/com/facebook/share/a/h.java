// Stand-in for the sign-in service's game request dialog.
package com.facebook.share.a;

import android.app.Activity;
import android.content.Intent;

import com.facebook.b.BaseDialog;
import com.facebook.b.t;
import com.facebook.share.model.GameRequestContent;

import java.util.Arrays;

public class h extends BaseDialog {
    public h(Activity activity) {
        super(activity, t.GameRequest);
    }

    public void a(GameRequestContent content) {
        show(new Intent().putExtra("title", content.title).putExtra("message", content.message));
    }

    @Override
    protected Object result(Intent answer) {
        String[] recipients = answer.getStringArrayExtra("recipients");
        return new k(recipients == null ? null : Arrays.asList(recipients));
    }
}
