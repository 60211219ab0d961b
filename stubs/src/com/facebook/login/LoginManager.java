// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login; 16.3.0 is served, but
// Facebook login needs Facebook's app and servers, which cannot be reached from here). There is no
// Facebook account on this device: a login is cancelled, unless a test has called setTestAccount with
// the account's token and profile; then that account logs in. Answers arrive on the main thread.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile String testToken;
    private static volatile JSONObject testProfile;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the Facebook account on the device (its token and its "me" profile); null for none. */
    public static void setTestAccount(String token, JSONObject profile) {
        testToken = token;
        testProfile = profile;
    }

    /** The profile the Graph API gives for this token, if it is the test account's. */
    public static JSONObject profileFor(AccessToken token) {
        String t = testToken;
        return token != null && t != null && t.equals(token.getToken()) ? testProfile : null;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        String token = testToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) return;
            if (token == null) {
                target.onCancel();
                return;
            }
            AccessToken accessToken = new AccessToken(token);
            AccessToken.setCurrentAccessToken(accessToken);
            target.onSuccess(new LoginResult(accessToken));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

}
