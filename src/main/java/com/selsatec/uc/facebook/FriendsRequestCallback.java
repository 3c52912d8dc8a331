/*
 * Handles the reply to the friends Graph request issued by FriendsProfileTracker and
 * LoginResultListener. An error, or a reply with neither a result nor an error, ends in a printed
 * stack trace. Otherwise each friend's picture value is rewritten as a string, and the data array
 * is stored as JSON text in UserCenter.friendsJson, which getFriends() returns.
 */
package com.selsatec.uc.facebook;

import com.facebook.ah;
import com.facebook.aq;
import com.facebook.q;
import com.facebook.t;
import com.risecore.common.SdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendsRequestCallback implements ah {

    final UserCenter userCenter;

    FriendsRequestCallback(UserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    public final void a(aq response) {
        t requestError = response.b;
        q facebookException;
        if (requestError == null)
            facebookException = null;
        else
            facebookException = requestError.e;
        // A reply with neither a body nor an error is turned into an exception, so it follows the
        // same printing path as a real error.
        if (response.a == null && facebookException == null)
            facebookException = new q(
                    "GraphObjectPagingLoader received neither a result nor an error.");
        if (facebookException == null) {
            JSONArray dataArray = response.a.optJSONArray("data");
            boolean hasFriends = dataArray.length() > 0;
            if (hasFriends) {
                for (int index = dataArray.length() - 1; index >= 0; index--) {
                    try {
                        JSONObject object = dataArray.getJSONObject(index);
                        // getString turns the nested picture object into its JSON text, so picture
                        // becomes a plain string field; a failure on one entry is printed and the
                        // loop moves on.
                        object.put("picture", object.getString("picture"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                userCenter.friendsJson = dataArray.toString();
                SdkLog.log("UFacebook#friends "
                        + userCenter.friendsJson);
            } else {
                SdkLog.log("UFacebook#friends 0");
            }
        } else {
            facebookException.printStackTrace();
        }
    }
}
