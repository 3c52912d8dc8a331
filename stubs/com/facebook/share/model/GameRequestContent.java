// Stand-in for the sign-in service's game request content: title and message.
package com.facebook.share.model;

public class GameRequestContent {
    public final String title, message;

    public GameRequestContent(c builder, byte unused) {
        title = builder.d;
        message = builder.a;
    }
}
