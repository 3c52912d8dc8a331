// Stand-in for the sign-in service's login manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.facebook.o;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class r {
    private static final r INSTANCE = new r();
    public String a = "native_with_fallback", b = "friends";
    public LoginClient.Request c;
    public Map<String, String> d;
    public q e;

    public static r a() {
        return INSTANCE;
    }

    public static boolean a(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    public static boolean a(x starter, LoginClient.Request request) {
        Intent intent = new Intent(starter.a(), FacebookActivity.class).putExtra("request", request);
        if (starter.a().getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        starter.a(intent, LoginClient.a());
        return true;
    }

    public void a(m outcome, Map<String, String> extras, Exception error) {
        if (e == null) {
            return;
        }
        Bundle bundle = q.a(c == null ? null : c.e);
        bundle.putString("result", outcome.name());
        if (error != null) {
            bundle.putString("error", error.getMessage());
        }
        if (extras != null) {
            bundle.putString("extras", new JSONObject(extras).toString());
        }
        e.a.b("fb_mobile_login_complete", bundle);
    }

    public static void b() {
        AccessToken.a(null);
        Profile.b();
    }

    void a(int resultCode, Intent answer, o listener) {
        com.facebook.q error = com.facebook.q.a(answer);
        if (error == null && resultCode == Activity.RESULT_CANCELED) {
            a(m.CANCEL, d, null);
            c = null;
            if (listener != null) {
                listener.a();
            }
            return;
        }
        if (error == null && answer == null) {
            error = new com.facebook.q("The sign-in screen gave no answer");
        }
        if (error != null) {
            a(m.ERROR, d, error);
            c = null;
            if (listener != null) {
                listener.a(error);
            }
            return;
        }
        HashSet<String> permissions = new HashSet<>();
        String granted = answer.getStringExtra("permissions");
        if (granted != null) {
            permissions.addAll(Arrays.asList(TextUtils.split(granted, ",")));
        }
        String friends = answer.getStringExtra("friends");
        AccessToken.a(new AccessToken(answer.getStringExtra("user_id"), answer.getStringExtra("name"), permissions,
                friends == null ? "[]" : friends, new Date(answer.getLongExtra("expires", Long.MAX_VALUE))));
        Profile.b();
        a(m.SUCCESS, d, null);
        c = null;
        if (listener != null) {
            listener.a(new w(permissions));
        }
    }
}
