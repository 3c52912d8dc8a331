package com.selsatec.uc.facebook;

import com.facebook.AccessToken;
import com.facebook.aa;
import com.facebook.b.r;
import com.facebook.b.t;
import com.facebook.login.s;
import com.facebook.m;
import com.facebook.o;
import com.facebook.q;

/**
 * Passed to w.a in UserCenter.init. Its a() creates callbackManager, hooks login results to
 * LoginResultListener, and creates the friends tracker.
 */
final class LoginInitializer implements aa {

    final com.risecore.usercenter.UserCenterListener callback;
    final UserCenter userCenter;

    LoginInitializer(UserCenter userCenter, com.risecore.usercenter.UserCenterListener callback) {
        this.userCenter = userCenter;
        this.callback = callback;
    }

    @Override
    public final void a() {
        userCenter.callbackManager = new r();
        com.facebook.login.r loginManager = com.facebook.login.r.a();
        m callbackMan = userCenter.callbackManager;
        o observer = new LoginResultListener(LoginInitializer.this);
        // callbackManager was just created as r, so this only throws if that construction changes.
        if (!(callbackMan instanceof r))
            throw new q(
                    "Unexpected CallbackManager, "
                            + "please use the provided Factory.");
        else {
            ((r) callbackMan).b(t.Login.a(),
                    new s(loginManager, observer));
        }
        userCenter.receiverTracker = new FriendsProfileTracker(this);
        AccessToken.b();
    }
}
