// Stand-in for the host SDK's social settings.
package com.risecore;

public class SocialSettings {
    public String appLinkUrl, previewImageUrl, pageId;
}
