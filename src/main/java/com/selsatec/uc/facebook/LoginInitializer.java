/*
 * Serves as the aa object that UserCenter.init() passes to w.a. Its a() gives the UserCenter a
 * fresh callback manager, registers a LoginResultListener with it under the Login request code,
 * and installs a FriendsProfileTracker as receiverTracker, which onDestroy() later unregisters.
 */
package com.selsatec.uc.facebook;

import com.facebook.AccessToken;
import com.facebook.aa;
import com.facebook.b.r;
import com.facebook.b.t;
import com.facebook.login.s;
import com.facebook.o;
import com.facebook.q;
import com.risecore.usercenter.UserCenterListener;

final class LoginInitializer implements aa {

    /**
     * The same listener object that init() also stores in UserCenter.callback; LoginResultListener
     * reports login outcomes through this copy.
     */
    final UserCenterListener callback;
    final UserCenter userCenter;

    LoginInitializer(UserCenter userCenter, UserCenterListener callback) {
        this.userCenter = userCenter;
        this.callback = callback;
    }

    @Override
    public final void a() {
        userCenter.callbackManager = new r();
        com.facebook.login.r loginManager = com.facebook.login.r.a();
        o observer = new LoginResultListener(this);
        if (!(userCenter.callbackManager instanceof r))
            throw new q(
                    "Unexpected CallbackManager, "
                            + "please use the provided Factory.");
        else {
            ((r) userCenter.callbackManager).b(t.Login.a(),
                    new s(loginManager, observer));
        }
        // The tracker keeps this initializer, so its friends request reaches the same UserCenter.
        userCenter.receiverTracker = new FriendsProfileTracker(this);
        AccessToken.b();
    }
}
