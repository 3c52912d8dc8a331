/*
 * Relays the outcome of a game-request dialog opened by UserCenter.challenge() to the
 * UserCenterListener as a recipient count. When the exception text carries a specific error-code
 * marker, it stores the title and message in UserCenter.pendingDialog and calls login(), so
 * LoginResultListener can reopen the challenge afterwards.
 */
package com.selsatec.uc.facebook;

import android.os.Bundle;

import com.facebook.o;
import com.facebook.q;
import com.facebook.share.a.k;

import java.util.List;

final class ChallengeResultListener implements o {

    final UserCenter userCenter;
    final String title, message;

    ChallengeResultListener(UserCenter userCenter, String title, String message) {
        this.userCenter = userCenter;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void a(Object result) {
        k gameRequestResult = (k) result;
        List requestIdList = gameRequestResult.b;
        // A null id list counts as zero; three ids report 3.
        int requestCount = requestIdList != null ? requestIdList.size() : 0;
        userCenter.callback.onReceiveChallengeResult(requestCount);
    }

    @Override
    public final void a() {
        userCenter.callback.onReceiveChallengeResult(0);
    }

    @Override
    public final void a(q exception) {
        exception.printStackTrace();
        boolean tokenExpire = exception.toString().contains("facebookErrorCode: 190");
        if (tokenExpire) {
            userCenter.pendingDialog = new Bundle();
            userCenter.pendingDialog.putString("title", title);
            userCenter.pendingDialog.putString("message", message);
            userCenter.login();
        }
        // Zero is reported even when a retry login has just been started.
        userCenter.callback.onReceiveChallengeResult(0);
    }
}
