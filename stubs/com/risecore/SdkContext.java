// Stand-in for the host SDK's context, which holds the social settings that the host fills.
package com.risecore;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    public final SocialSettings socialSettings = new SocialSettings();

    public static SdkContext getInstance() {
        return INSTANCE;
    }
}
