// Stand-in for the sign-in service's login outcome.
package com.facebook.login;

public enum m {
    SUCCESS, CANCEL, ERROR
}
