/*
 * Subclass of k whose a() override requests the user's friends (id, name and a 128 by 128 picture)
 * from the Graph API "me/friends" edge. It hands the reply to FriendsRequestCallback, which stores
 * it on the UserCenter reached through the initializer.
 */
package com.selsatec.uc.facebook;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.k;

final class FriendsProfileTracker extends k {

    final LoginInitializer initializer;

    FriendsProfileTracker(LoginInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    protected final void a() {
        String fields[] = {"id", "name", "picture.height(128).width(128)"};
        GraphRequest request = new GraphRequest(AccessToken.a(), "me/friends");
        request.d_3.putString("fields", TextUtils.join(",", fields));
        request.a(new FriendsRequestCallback(initializer.userCenter));
        request.b();
    }
}
