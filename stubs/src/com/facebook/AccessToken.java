// Stand-in for the Facebook SDK's AccessToken (see FacebookSdk and com.facebook.login.LoginManager):
// there is none until a test's Facebook account has logged in.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }
}
