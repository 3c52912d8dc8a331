// Stand-in for the sign-in service's app invite content builder.
package com.facebook.share.model;

public class a_2 {
    public String a, b;
}
