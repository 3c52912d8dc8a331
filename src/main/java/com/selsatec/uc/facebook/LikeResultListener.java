/*
 * Reports on the like dialog opened by UserCenter.like(). A result object has its a field logged
 * and is reported as true; the no-argument call and an exception both report false without
 * logging.
 */
package com.selsatec.uc.facebook;

import com.facebook.o;
import com.facebook.q;
import com.facebook.share.internal.h;
import com.risecore.common.SdkLog;

final class LikeResultListener implements o {

    final UserCenter userCenter;

    LikeResultListener(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void a(Object result) {
        SdkLog.log("UFacebook#"
                + ((h) result).a);
        userCenter.callback.onReceiveLikeResult(true);
    }

    @Override
    public final void a() {
        userCenter.callback.onReceiveLikeResult(false);
    }

    @Override
    public final void a(q exception) {
        userCenter.callback.onReceiveLikeResult(false);
    }
}
