// Stand-in for the sign-in service's game request content builder.
package com.facebook.share.model;

public class c {
    public String d, a;
}
