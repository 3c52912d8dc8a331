// Stand-in for the sign-in service's like content builder.
package com.facebook.share.internal;

public class b {
    public String a, b;
}
