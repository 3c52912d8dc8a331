/*
 * Receives the outcome of a login started by UserCenter.login(). With a result, it requests the
 * friends list if user_friends was granted, caches the profile JSON, reports true, and replays a
 * challenge that ChallengeResultListener left in pendingDialog. The no-argument call and an
 * exception both clear the current access token and report false.
 */
package com.selsatec.uc.facebook;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.w;
import com.facebook.o;
import com.facebook.q;

import java.util.Set;

final class LoginResultListener implements o {

    final LoginInitializer initializer;

    LoginResultListener(LoginInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void a(Object result) {
        w loginResult = (w) result;
        Profile.b();
        Set grantedPermissions = loginResult.a;
        // Repeats FriendsProfileTracker's query, but only when the granted set contains
        // user_friends.
        if (grantedPermissions.contains(UserCenter.PERMISSION_USER_FRIENDS)) {
            String fields[] = {"id", "name", "picture.height(128).width(128)"};
            GraphRequest request = new GraphRequest(AccessToken.a(), "me/friends");
            request.d_3.putString("fields", TextUtils.join(",", fields));
            request.a(new FriendsRequestCallback(initializer.userCenter));
            request.b();
        }
        // The profile is cached before the listener hears of success, so a getMe() call from that
        // callback already finds profileJson.
        initializer.userCenter.cacheProfile();
        initializer.callback.onReceiveLoginResult(true);
        if (initializer.userCenter.pendingDialog != null) {
            initializer.userCenter.challenge(initializer.userCenter.pendingDialog.getString("title"),
                        initializer.userCenter.pendingDialog.getString("message"));
            // Cleared after the replay, so a later login does not reopen the same request.
            initializer.userCenter.pendingDialog = null;
        }
    }

    @Override
    public final void a() {
        AccessToken.a(null);
        initializer.callback.onReceiveLoginResult(false);
    }

    @Override
    public final void a(q facebookException) {
        facebookException.printStackTrace();
        AccessToken.a(null);
        initializer.callback.onReceiveLoginResult(false);
    }
}
