// Stand-in for the sign-in service's game request result: the recipients.
package com.facebook.share.a;

import java.util.List;

public class k {
    public final List<String> b;

    k(List<String> recipients) {
        b = recipients;
    }
}
