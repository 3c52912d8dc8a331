/*
 * Implements IUserCenter with the Facebook Android SDK. init() records the activity and listener
 * and passes a LoginInitializer to w.a. After that, login(), invite(), like() and challenge() open
 * the login activity or SDK dialogs, and the listener classes report their outcomes to the
 * UserCenterListener. onActivityResult() must be forwarded so callbackManager can dispatch those
 * outcomes. Profile and friends data are kept as JSON strings for getMe() and getFriends(). Once
 * onDestroy() has run, the four actions report failure at once.
 */
package com.selsatec.uc.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.b.bd;
import com.facebook.b.t;
import com.facebook.k;
import com.facebook.login.LoginClient;
import com.facebook.login.r;
import com.facebook.login.u;
import com.facebook.login.v;
import com.facebook.login.x;
import com.facebook.m;
import com.facebook.q;
import com.facebook.share.a.h;
import com.facebook.share.internal.LikeContent;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.w;
import com.risecore.SdkContext;
import com.risecore.SocialSettings;
import com.risecore.async.AsyncExecutor;
import com.risecore.common.SdkLog;
import com.risecore.usercenter.IUserCenter;
import com.risecore.usercenter.UserCenterListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenter implements IUserCenter {

	public static final String PERMISSION_USER_FRIENDS = "user_friends";
	public static final String PERMISSION_PUBLIC_PROFILE = "public_profile";
	public static final String PERMISSION_EMAIL = "email";
	/**
	 * Held weakly so a finished activity can be collected; each use must handle get() returning
	 * null, as isReady() and onPause() do.
	 */
	private WeakReference<Activity> activityRef;
	UserCenterListener callback;
	
	/** 开关 */
	private boolean available = true;
	
	/**
	 * Set by LoginInitializer to a FriendsProfileTracker and torn down in onDestroy().
	 */
	k receiverTracker;
    /**
     * Created by LoginInitializer, and the invite, like and challenge dialogs attach their
     * listeners to it; until it exists, onActivityResult() drops results.
     */
    m callbackManager;
	/**
	 * Set only by FriendsRequestCallback, and only for a non-empty list; logout clears it.
	 */
	String friendsJson;
	
	/** 异步任务执行器 */
	private AsyncExecutor executor;

	@Override
	public void init(Activity activity, UserCenterListener callback) {
		this.activityRef = new WeakReference<Activity>(activity);
		this.callback = callback;
		
		// Created once and kept across repeated init() calls.
		if (this.executor == null) {
			this.executor = new AsyncExecutor(3);
		}
		// LoginInitializer creates callbackManager, so login and dialog results cannot be routed
		// until it has run.
		w.a(activity.getApplicationContext(), new LoginInitializer(this, callback));
	}

	/**
	 * Built by cacheProfile(); null when there is no Profile or after logout().
	 */
	private String profileJson;
	final void cacheProfile() {
        Profile profile = Profile.a();
        if (profile != null) {
            String userId = profile.a;
            bd.a(userId, "userId");
            int width = 128;
            int height = 128;
            if (width == 0 && height == 0) {
                throw new IllegalArgumentException("Either width or height must be greater than 0");
            } else {
                Uri.Builder uriBuilder = (new Uri.Builder())
                        .scheme("https")
                        .authority("graph.facebook.com")
                        .path(String.format(Locale.US, "%s/picture", userId));

                if (height != 0) {
                    uriBuilder.appendQueryParameter("height", String.valueOf(height));
                }

                if (width != 0) {
                    uriBuilder.appendQueryParameter("width", String.valueOf(width));
                }

                uriBuilder.appendQueryParameter("migration_overrides", "{october_2012:true}");
                Uri uri = uriBuilder.build();
                // JSONObject.quote adds its own quotes, so the format puts none around the name;
                // the id and URL go inside literal quotes without escaping.
                profileJson = String.format("{\"id\":\"%s\", \"name\":%s, \"picture\":\"%s\"}", profile.a, JSONObject.quote(profile.b), uri.toString());
            }
        } else profileJson = null;
    }

	@Override
	public void onCreate(Activity activity) {
		// Refreshes the weak reference, so a recreated activity replaces the old one.
		activityRef = new WeakReference<Activity>(activity);
		com.facebook.a.a_2.a(activity.getApplication());
	}

	@Override
	public void onPause() {
		if (activityRef.get() != null)
			com.facebook.a.a_2.b(activityRef.get().getApplicationContext());
	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered only while the tracker's c flag is set, and the flag is
		// then cleared, so it is not unregistered twice.
		if (receiverTracker != null) {
			// Stop tracking: unregister the tracker's receiver
			k tracker = receiverTracker;
			if (tracker.c) {
				tracker.b.unregisterReceiver(tracker.a);
				tracker.c = false;
			}
			receiverTracker = null;
		}
		// Nothing sets available back to true, so isReady() stays false for this instance from now
		// on.
		available = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before LoginInitializer has created the manager are dropped.
		if (callbackManager != null) {
            SdkLog.log("UFacebook#result: " + resultCode);
            callbackManager.a(requestCode, resultCode, data);
		}
	}

	/**
	 * Ready only while onDestroy() has not run and the activity is still reachable; init() or
	 * onCreate() must have set activityRef first.
	 */
	private boolean isReady() {
		return available && activityRef.get() != null;
	}

	/**
	 * Starts a read-permission login for public_profile and user_friends by driving the login
	 * manager directly. It builds the request, stores it and a fresh map on the manager, logs a
	 * login-start event, registers a handler under the Login request code, then launches through
	 * an activity-backed delegate. When not ready, false is reported at once; a failed launch is
	 * reported through the manager, clears its pending request and throws.
	 */
	@Override
	public void login() {
		if (isReady()) {

			/* 通过Facebook SDK主动弹出登录界面 */
			r loginManager = r.a();
			Activity activity = activityRef.get();
			Collection<String> permissions = Arrays.asList(PERMISSION_PUBLIC_PROFILE, PERMISSION_USER_FRIENDS);
			if (permissions != null) {
				for (String permission : permissions) {
					if (r.a(permission)) {
						throw new q(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
								permission));
					}
				}
			}
			LoginClient.Request request = new LoginClient.Request(loginManager.a,
					Collections.unmodifiableSet(permissions != null ? new HashSet<String>(permissions) : new HashSet<String>()), loginManager.b,
					w.i(), UUID.randomUUID().toString());
			// Marks the request as a reauthorization when an access token already exists; the same
			// flag is logged below as isReauthorize.
			request.f = AccessToken.a() != null;
			x startDelegate = new v(activity);
			loginManager.c = request;
			loginManager.d = new HashMap<>();
			Activity delegateActivity = startDelegate.a();
			com.facebook.login.q logger;
			if (delegateActivity != null && loginManager.c != null) {
				logger = loginManager.e;
				// An existing logger is reused only when its b value matches the request's d
				// value; otherwise a new one is made for the delegate activity.
				if (logger == null || !logger.b.equals(loginManager.c.d)) {
					logger = new com.facebook.login.q(delegateActivity, loginManager.c.d);
				}
			} else {
				logger = null;
			}
			loginManager.e = logger;
			if (loginManager.e != null && loginManager.c != null) {
				// Log the start of the login attempt
				com.facebook.login.q loginLogger = loginManager.e;
				LoginClient.Request pendingRequest = loginManager.c;
				Bundle bundle = com.facebook.login.q.a(pendingRequest.e);
				try {
					// The extras record behavior, request code, comma-joined permissions, audience
					// and the reauthorize flag; a JSONException only leaves them out of the
					// bundle.
					JSONObject extras = new JSONObject();
					extras.put("login_behavior", pendingRequest.a.toString());
					extras.put("request_code", LoginClient.a());
					extras.put("permissions", TextUtils.join(",", pendingRequest.b));
					extras.put("default_audience", pendingRequest.c.toString());
					extras.put("isReauthorize", pendingRequest.f);
					if (loginLogger.c != null) {
						extras.put("facebookVersion", loginLogger.c);
					}
					bundle.putString("6_extras", extras.toString());
				} catch (JSONException e) {}
				loginLogger.a.b("fb_mobile_login_start", bundle);
			}
			com.facebook.b.r.a(t.Login.a(), new u(loginManager));
			// Start the login activity
			boolean started = r.a(startDelegate, request);
			// Records 1 when the login activity started and 0 when it did not.
			loginManager.d.put("try_login_activity", started ? "1" : "0");
			if (!started) {
				q exception = new q("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
				loginManager.a(com.facebook.login.m.ERROR, null, exception);
				loginManager.c = null;
				throw exception;
			}

		} else {
			callback.onReceiveLoginResult(false);
		}
	}
	
	@Override
	public boolean isLoggedIn() {
		AccessToken token = AccessToken.a();
		// A token counts until the current time is strictly after its a date, so a token expiring
		// at this very instant still counts.
		return token != null && !(new Date().after(token.a));
	}

	@Override
	public void logout() {
		// Calls r.a() and r.b(), then drops both cached strings. getMe() then rebuilds from
		// whatever Profile remains, and getFriends() returns [] until the next friends reply.
		r.a();
		r.b();
		profileJson = null;
		friendsJson = null;
	}

	@Override
	public void invite() {
		if (!isReady()) {
			callback.onReceiveInviteResult(false);
			return;
		}

		/* 显示邀请好友界面 */
		if (com.facebook.share.a.a_2.c()) {
			
			SocialSettings settings = SdkContext.getInstance().socialSettings;
			
            com.facebook.share.model.a_2 builder = new com.facebook.share.model.a_2();
            // App link and preview image come from the shared SocialSettings, and the listener is
            // attached before the content is handed to the dialog.
            builder.a = settings.appLinkUrl;
            builder.b = settings.previewImageUrl;
            AppInviteContent appInviteContent = new AppInviteContent(builder, (byte) 0);
			
			com.facebook.share.a.a_2 dialog = new com.facebook.share.a.a_2(activityRef.get());
            dialog.a(callbackManager, new InviteResultListener(this));
			dialog.a(appInviteContent);
		} else {
			callback.onReceiveInviteResult(false);
		}
		
	}

	public void reset() {
	}

	@Override
	public void like() {
		if (!isReady()) {
			callback.onReceiveLikeResult(false);
			return;
		}

		// Either check on the like dialog lets it open; when both fail, false is reported.
		if (com.facebook.share.internal.c.c() || com.facebook.share.internal.c.d()) {
			SocialSettings settings = SdkContext.getInstance().socialSettings;
			
            com.facebook.share.internal.b builder = new com.facebook.share.internal.b();
            // The liked object is the settings' page id, with its type given as page.
            builder.a = settings.pageId;
            builder.b = "page";
            LikeContent likeContent = new LikeContent(builder, (byte) 0);
			
            com.facebook.share.internal.c likeDialog = new com.facebook.share.internal.c(activityRef.get());
            likeDialog.a(callbackManager, new LikeResultListener(this));
			likeDialog.a(likeContent);
		} else {
			callback.onReceiveLikeResult(false);
		}
		
	}

	@Override
	public void challenge(String title, final String message) {
		if (!isReady()) {
			callback.onReceiveChallengeResult(0);
			return;
		}

		h.c();
		h gameRequestDialog = new h(activityRef.get());
		// The listener keeps title and message, so a replay after a forced login can rebuild the
		// same request.
		gameRequestDialog.a(callbackManager, new ChallengeResultListener(this, title, message));

		com.facebook.share.model.c builder = new com.facebook.share.model.c();
		// The title goes into builder.d and the message into builder.a.
		builder.d = title;
		builder.a = message;
		GameRequestContent content = new GameRequestContent(builder, (byte) 0);
		gameRequestDialog.a(content);
		
	}

	@Override
	public String getMe() {
		if (!isReady()) {
			return "{}";
		}
		// Built lazily, so a Profile that appears after login is picked up; if there is still
		// none, {} is returned.
		if (profileJson == null) cacheProfile();
		return profileJson == null ? "{}" : profileJson;
	}

	@Override
	public String getFriends() {
		// Returns [] until FriendsRequestCallback stores a non-empty list; readiness is not
		// checked here.
		return friendsJson == null ? "[]" : friendsJson;
	}

	public String getUserId() {
		Profile profile = Profile.a();
		// Falls back to a fixed string of sixteen zeros when no Profile is cached.
		return profile != null ? profile.a : "0000000000000000";
	}

    /**
     * Title and message of a challenge to replay after login; set by ChallengeResultListener, then
     * used and cleared by LoginResultListener.
     */
    Bundle pendingDialog;
}
