// Stand-in for the sign-in service's app invite content: app link and preview image.
package com.facebook.share.model;

public class AppInviteContent {
    public final String appLinkUrl, previewImageUrl;

    public AppInviteContent(a_2 builder, byte unused) {
        appLinkUrl = builder.a;
        previewImageUrl = builder.b;
    }
}
