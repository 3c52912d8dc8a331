// Stand-in for the sign-in service's like content: object id and type.
package com.facebook.share.internal;

public class LikeContent {
    public final String objectId, objectType;

    public LikeContent(b builder, byte unused) {
        objectId = builder.a;
        objectType = builder.b;
    }
}
