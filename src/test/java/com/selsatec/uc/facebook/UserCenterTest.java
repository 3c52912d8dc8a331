/*
 * Checks UserCenter against the stubbed sign-in service: each test drives a job, answers the
 * screen it opened and compares the listener's reports. setUp clears the token and profile, which
 * the stubs keep in static fields across tests. It also records each callback as a string in
 * results, so assertions cover both the reports and their order. opened pops the started screen
 * and checks its code and target; answer returns a result with that code and runs the main looper.
 */
package com.selsatec.uc.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.facebook.b.t;
import com.facebook.login.LoginClient;
import com.facebook.w;
import com.risecore.SdkContext;
import com.risecore.SocialSettings;
import com.risecore.usercenter.UserCenterListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * One friend whose picture is a nested object; the friends test expects getFriends to give
     * that picture back as a plain string.
     */
    private static final String FRIENDS = "[{\"id\":\"7\",\"name\":\"Bo\",\"picture\":{\"data\":{\"url\":\"https://example.com/bo.png\"}}}]";
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private UserCenter center;

    @Before
    public void setUp() {
        // The stubs hold the current token and profile statically, so both are cleared before each
        // test. Profile.b() rebuilds the profile from the now null token.
        AccessToken.a(null);
        Profile.b();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialSettings settings = SdkContext.getInstance().socialSettings;
        settings.appLinkUrl = "https://example.com/link";
        settings.previewImageUrl = "https://example.com/preview.png";
        settings.pageId = "55";
        center = new UserCenter();
        center.init(activity, new UserCenterListener() {
            public void onReceiveLoginResult(boolean success) {
                results.add("login " + success);
            }

            public void onReceiveInviteResult(boolean success) {
                results.add("invite " + success);
            }

            public void onReceiveLikeResult(boolean success) {
                results.add("like " + success);
            }

            public void onReceiveChallengeResult(int count) {
                results.add("challenge " + count);
            }
        });
        center.onCreate(activity);
    }

    /** The sign-in screen that the last call opened, checked against the request code. */
    private Intent opened(t type) {
        // Removes the intent from the shadow's queue, so each started screen can be popped once.
        // The last test relies on this to show that no second screen was started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.a(), started.requestCode);
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /**
     * Leaves the started screen queued, so a test that skips opened finds it at the next opened
     * call.
     */
    private void answer(t type, int resultCode, Intent data) {
        center.onActivityResult(type.a(), resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A successful answer for the login stub: user id, comma-separated granted permissions, and
     * the FRIENDS list that the me/friends stub serves when user_friends is granted.
     */
    private static Intent account(String id, String permissions) {
        return new Intent().putExtra("user_id", id).putExtra("name", "Ann").putExtra("permissions", permissions)
                .putExtra("friends", FRIENDS);
    }

    /**
     * Any answer carrying error_code is read as an error by the stubs, whatever the result code,
     * so the tests pair it with RESULT_OK.
     */
    private static Intent error(int code) {
        return new Intent().putExtra("error_code", code).putExtra("error_message", "failed");
    }

    private void logIn(String permissions) {
        center.login();
        opened(t.Login);
        answer(t.Login, Activity.RESULT_OK, account("42", permissions));
    }

    /**
     * ShadowLog keeps what android.util.Log wrote. The match is by substring, so a tag with
     * several entries passes if any of them contains the text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initSetsUpTheServiceAndTrackerAndOnCreateLogsActivation() {
        // After setUp, w.i() is expected to give the example app id and a receiver for the
        // profile-change action to be registered. onCreate's activation event is also expected in
        // the log.
        assertEquals("uc-example-app", w.i());
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("com.facebook.Profile.CHANGED")));
        assertTrue(logged("AppEvents", "activated"));
    }

    @Test
    public void loginAsksForProfileAndFriendsAndReportsSuccessOnlyThroughOnActivityResult() {
        assertEquals("{}", center.getMe());
        center.login();
        LoginClient.Request request = (LoginClient.Request) opened(t.Login).getSerializableExtra("request");
        // Both permissions are asked for, even though the answer below grants only public_profile.
        assertEquals(new HashSet<>(Arrays.asList("public_profile", "user_friends")), request.b);
        // Starting the screen reports nothing; the report waits for onActivityResult.
        assertTrue(results.isEmpty());

        // The name Ann "A\ holds a quote and a backslash; getMe must escape each one, giving Ann
        // \"A\\ in its JSON.
        answer(t.Login, Activity.RESULT_OK, account("42", "public_profile").putExtra("name", "Ann \"A\\"));
        assertEquals(Collections.singletonList("login true"), results);
        assertTrue(center.isLoggedIn());
        assertEquals("42", Profile.a().a);
        assertEquals("42", center.getUserId());
        // getMe builds the picture from the user id as a 128 by 128 graph picture URL, since the
        // answer carries no picture.
        assertEquals("{\"id\":\"42\", \"name\":\"Ann \\\"A\\\\\", \"picture\":\"https://graph.facebook.com/42/picture?height=128&width=128"
                + "&migration_overrides=%7Boctober_2012%3Atrue%7D\"}", center.getMe());
        // The list is empty because user_friends was not granted, and the friends stub then serves
        // "[]".
        assertEquals("[]", center.getFriends());
    }

    @Test
    public void loginCancelAndErrorReportFalseAndClearTheToken() {
        // Each failed login follows a successful one, to show that both cancel and error clear the
        // existing token and report false.
        logIn("public_profile");
        center.login();
        answer(t.Login, Activity.RESULT_CANCELED, null);
        assertNull(AccessToken.a());

        logIn("public_profile");
        center.login();
        answer(t.Login, Activity.RESULT_OK, error(1));
        assertNull(AccessToken.a());
        assertEquals(Arrays.asList("login true", "login false", "login true", "login false"), results);
    }

    @Test
    public void isLoggedInIsFalsePastTheExpiry() {
        center.login();
        // The expiry is one second in the past: the token is set, yet isLoggedIn must be false.
        answer(t.Login, Activity.RESULT_OK, account("42", "public_profile").putExtra("expires", new Date().getTime() - 1000));
        assertFalse(center.isLoggedIn());
    }

    @Test
    public void logoutClearsTheTokenAndProfile() {
        logIn("public_profile,user_friends");
        center.logout();
        assertFalse(center.isLoggedIn());
        assertNull(Profile.a());
        // With no account, getUserId gives sixteen zeros rather than null or empty.
        assertEquals("0000000000000000", center.getUserId());
        assertEquals("{}", center.getMe());
        assertEquals("[]", center.getFriends());
    }

    @Test
    public void friendsArriveAfterLoginWithPicturesAsTextAndAgainWhenTheProfileChanges() throws Exception {
        logIn("public_profile,user_friends");
        JSONArray friends = new JSONArray(center.getFriends());
        assertEquals("7", friends.getJSONObject(0).getString("id"));
        // The nested picture object from FRIENDS arrives flattened to a string.
        assertTrue(friends.getJSONObject(0).get("picture") instanceof String);

        // friendsJson is cleared and a token for user 43 is set. Profile.b() then broadcasts
        // because the id changes from 42, and idling runs the tracker, which must fetch the same
        // list again.
        center.friendsJson = null;
        AccessToken.a(new AccessToken("43", "Cy", new HashSet<>(Arrays.asList("user_friends")), FRIENDS, new Date(Long.MAX_VALUE)));
        Profile.b();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(friends.toString(), center.getFriends());
    }

    @Test
    public void pauseLogsDeactivationAndAfterDestroyEveryCallFails() {
        center.onPause();
        // After onDestroy the profile receiver is gone. Each job then fails at once without
        // starting a screen, giving false, or 0 for challenge.
        assertTrue(logged("AppEvents", "deactivated"));
        center.onDestroy();
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("com.facebook.Profile.CHANGED")));

        center.login();
        center.invite();
        center.like();
        center.challenge("title", "message");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("login false", "invite false", "like false", "challenge 0"), results);
        assertEquals("{}", center.getMe());
    }

    @Test
    public void inviteCarriesTheAppLinkAndReportsTheAnswer() {
        center.invite();
        Intent dialog = opened(t.AppInvite);
        assertEquals("https://example.com/link", dialog.getStringExtra("app_link_url"));
        assertEquals("https://example.com/preview.png", dialog.getStringExtra("preview_image_url"));
        // An empty OK answer counts as a sent invite; a cancel and an error answer both report
        // false.
        answer(t.AppInvite, Activity.RESULT_OK, new Intent());
        center.invite();
        answer(t.AppInvite, Activity.RESULT_CANCELED, null);
        center.invite();
        answer(t.AppInvite, Activity.RESULT_OK, error(1));
        assertEquals(Arrays.asList("invite true", "invite false", "invite false"), results);
    }

    @Test
    public void likeOpensThePageAndReportsAndLogsTheAnswer() {
        center.like();
        Intent dialog = opened(t.Like);
        assertEquals("55", dialog.getStringExtra("object_id"));
        assertEquals("page", dialog.getStringExtra("object_type"));
        answer(t.Like, Activity.RESULT_OK, new Intent().putExtra("object_is_liked", true));
        // The like answer's extras are logged under SdkLog as UFacebook# followed by the Bundle's
        // text.
        assertTrue(logged("SdkLog", "UFacebook#Bundle[{object_is_liked=true}]"));
        center.like();
        answer(t.Like, Activity.RESULT_CANCELED, null);
        center.like();
        answer(t.Like, Activity.RESULT_OK, error(1));
        assertEquals(Arrays.asList("like true", "like false", "like false"), results);
    }

    @Test
    public void dialogsThatCannotShowReportFailure() {
        // With FacebookActivity removed, the stub dialogs find no screen to resolve, so invite and
        // like must report false without starting anything.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(activity, FacebookActivity.class));
        center.invite();
        center.like();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("invite false", "like false"), results);
    }

    @Test
    public void challengeReportsTheRecipientCount() {
        center.challenge("Beat me", "300 points");
        Intent dialog = opened(t.GameRequest);
        assertEquals("Beat me", dialog.getStringExtra("title"));
        assertEquals("300 points", dialog.getStringExtra("message"));
        // Three recipients give 3; an OK answer without recipients, a cancel and an error each
        // give 0.
        answer(t.GameRequest, Activity.RESULT_OK, new Intent().putExtra("recipients", new String[] {"1", "2", "3"}));
        center.challenge("Beat me", "300 points");
        answer(t.GameRequest, Activity.RESULT_OK, new Intent());
        center.challenge("Beat me", "300 points");
        answer(t.GameRequest, Activity.RESULT_CANCELED, null);
        center.challenge("Beat me", "300 points");
        answer(t.GameRequest, Activity.RESULT_OK, error(1));
        assertEquals(Arrays.asList("challenge 3", "challenge 0", "challenge 0", "challenge 0"), results);
        // No dialog is kept for replay once the challenges are answered.
        assertNull(center.pendingDialog);
    }

    @Test
    public void challengeWithAnExpiredTokenLogsInAndOpensTheSameDialogOnce() {
        center.challenge("Beat me", "300 points");
        opened(t.GameRequest);
        // Error 190 on the game request is expected to report challenge 0 at once and to open the
        // login screen without a further call.
        answer(t.GameRequest, Activity.RESULT_OK, error(190));
        opened(t.Login);
        answer(t.Login, Activity.RESULT_OK, account("42", "public_profile"));
        // After login succeeds, the same game request opens again with its title and message kept.
        Intent again = opened(t.GameRequest);
        assertEquals("Beat me", again.getStringExtra("title"));
        assertEquals("300 points", again.getStringExtra("message"));
        assertEquals(Arrays.asList("challenge 0", "login true"), results);

        // A later login must not reopen it, because the held dialog is replayed only once.
        logIn("public_profile");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
