/*
 * Maps the invite dialog opened by UserCenter.invite() onto onReceiveInviteResult: true only when
 * a result object arrives, and false for the no-argument call and for an exception.
 */
package com.selsatec.uc.facebook;

import com.facebook.o;
import com.facebook.q;

final class InviteResultListener implements o {

    final UserCenter userCenter;

    InviteResultListener(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void a(Object result) {
        userCenter.callback.onReceiveInviteResult(true);
    }

    @Override
    public final void a() {
        userCenter.callback.onReceiveInviteResult(false);
    }

    @Override
    public final void a(q exception) {
        userCenter.callback.onReceiveInviteResult(false);
    }
}
