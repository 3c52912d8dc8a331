// Stand-in for the sign-in service's app invite dialog.
package com.facebook.share.a;

import android.app.Activity;
import android.content.Intent;

import com.facebook.b.BaseDialog;
import com.facebook.b.t;
import com.facebook.share.model.AppInviteContent;

public class a_2 extends BaseDialog {
    public a_2(Activity activity) {
        super(activity, t.AppInvite);
    }

    public void a(AppInviteContent content) {
        show(new Intent().putExtra("app_link_url", content.appLinkUrl).putExtra("preview_image_url", content.previewImageUrl));
    }

    @Override
    protected Object result(Intent answer) {
        return answer.getExtras();
    }
}
