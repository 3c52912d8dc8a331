// Stand-in for the host SDK's user center interface, which the host calls.
package com.risecore.usercenter;

import android.app.Activity;
import android.content.Intent;

public interface IUserCenter {
    void init(Activity activity, UserCenterListener callback);
    void onCreate(Activity activity);
    void onPause();
    void onDestroy();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void login();
    boolean isLoggedIn();
    void logout();
    void invite();
    void like();
    void challenge(String title, String message);
    String getMe();
    String getFriends();
}
