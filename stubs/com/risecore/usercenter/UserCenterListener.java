// Stand-in for the host SDK's listener of user center results, which the host implements.
package com.risecore.usercenter;

public interface UserCenterListener {
    void onReceiveLoginResult(boolean success);
    void onReceiveInviteResult(boolean success);
    void onReceiveLikeResult(boolean success);
    void onReceiveChallengeResult(int count);
}
