/*
 * Plays one whole session against UserCenter and prints every report instead of asserting. The
 * listener only echoes each result, so the printed order is the order in which UserCenter reports.
 * Every job that opens a screen is followed by answer(), which hands the chosen result back with
 * that screen's own request code. The final login after onDestroy shows a job on a torn-down
 * center.
 */
package com.selsatec.uc.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.risecore.SocialSettings;
import com.risecore.SdkContext;
import com.risecore.usercenter.UserCenterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does the host's part: runs each job of UserCenter and answers the sign-in screen as the player
 * would. Run it with: mvn test -Dtest=UserCenterExample
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterExample {

    private Activity activity;
    private UserCenter center;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings live on the shared SdkContext instance, not in init's arguments. The test
        // file checks that invite carries the link and image from here, and that like carries the
        // page id.
        SocialSettings settings = SdkContext.getInstance().socialSettings;
        settings.appLinkUrl = "https://example.com/applink";
        settings.previewImageUrl = "https://example.com/preview.png";
        settings.pageId = "100200300";
        center = new UserCenter();
        center.init(activity, new UserCenterListener() {
            public void onReceiveLoginResult(boolean success) {
                System.out.println("login result: " + success);
            }

            public void onReceiveInviteResult(boolean success) {
                System.out.println("invite result: " + success);
            }

            public void onReceiveLikeResult(boolean success) {
                System.out.println("like result: " + success);
            }

            public void onReceiveChallengeResult(int count) {
                System.out.println("challenge result: " + count);
            }
        });
        center.onCreate(activity);

        center.login();
        answer(Activity.RESULT_OK, new Intent().putExtra("user_id", "1001").putExtra("name", "Ann")
                .putExtra("permissions", "public_profile,user_friends")
                .putExtra("friends", "[{\"id\":\"1002\",\"name\":\"Bo\",\"picture\":{\"data\":{\"url\":\"https://example.com/bo.png\"}}}]"));
        System.out.println("isLoggedIn: " + center.isLoggedIn());
        System.out.println("getMe: " + center.getMe());
        System.out.println("getUserId: " + center.getUserId());
        System.out.println("getFriends: " + center.getFriends());

        center.invite();
        answer(Activity.RESULT_OK, new Intent().putExtra("didComplete", true));
        center.like();
        // A cancel carries no data at all, and answer prints it as cancel.
        answer(Activity.RESULT_CANCELED, null);
        center.challenge("Beat my score", "I scored 300");
        // The test file expects three recipients to be reported as a count of 3.
        answer(Activity.RESULT_OK, new Intent().putExtra("recipients", new String[] {"1002", "1003", "1004"}));

        center.logout();
        System.out.println("after logout, isLoggedIn: " + center.isLoggedIn() + ", getUserId: " + center.getUserId());
        center.onPause();
        center.onDestroy();
        System.out.print("login after onDestroy: ");
        // No answer() follows, because the test file expects nothing to be started after
        // onDestroy. The false report prints right after the unterminated line above.
        center.login();
    }

    /**
     * The job just called must have started a screen; with none, getNextStartedActivityForResult
     * gives null here.
     */
    private void answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("opened " + opened.intent.getComponent().getShortClassName() + " for " + opened.requestCode
                + " with " + opened.intent.getExtras() + "; the player answers " + (data == null ? "cancel" : data.getExtras()));
        center.onActivityResult(opened.requestCode, resultCode, data);
        // Runs work posted to the main thread, such as the profile-change broadcast, before the
        // next job reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
