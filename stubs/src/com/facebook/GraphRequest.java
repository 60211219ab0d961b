// Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk). Only the "me" request is made: it is
// answered, on the main thread, with the profile of the account a test logged in with, or with an
// error when that account's token is not the current one.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject profile = LoginManager.profileFor(accessToken);
        GraphResponse response = profile != null ? new GraphResponse(null)
                : new GraphResponse(new FacebookRequestError("Invalid OAuth access token"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(profile, response);
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
