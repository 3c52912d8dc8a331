package com.selsatec.uc.facebook;

import android.os.Bundle;

import com.facebook.o;
import com.facebook.q;
import com.facebook.share.a.k;

import java.util.List;

final class ChallengeResultListener implements o {

    final UserCenter userCenter;
    final String title, message;

    ChallengeResultListener(UserCenter uCenter, String s, String s1) {
        userCenter = uCenter;
        title = s;
        message = s1;
    }

    @Override
    public final void a(Object result) {
        k gameRrequestResult = (k) result;
        List requestIdList = gameRrequestResult.b;
        // This reports how many request ids came back, not an id. Three ids report 3; a missing
        // list reports 0.
        int requestId = requestIdList != null ? requestIdList.size() : 0;
        userCenter.callback.onReceiveChallengeResult(requestId);
    }

    @Override
    public final void a() {
        userCenter.callback.onReceiveChallengeResult(0);
    }

    @Override
    public final void a(q exception) {
        exception.printStackTrace();
        // The code is found by text search in the exception's string form. When present, the
        // request is saved in pendingDialog and login starts, and LoginResultListener replays it
        // afterwards.
        boolean tokenExpire = exception.toString().contains("facebookErrorCode: 190");
        if (tokenExpire) {
            userCenter.pendingDialog = new Bundle();
            userCenter.pendingDialog.putString("title", title);
            userCenter.pendingDialog.putString("message", message);
            userCenter.login();
        }
        // 0 is reported even when a retry login was started, so the caller may receive a second
        // result later.
        userCenter.callback.onReceiveChallengeResult(0);
    }
}
