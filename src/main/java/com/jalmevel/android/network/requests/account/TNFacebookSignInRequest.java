package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNFacebookSignInRequest extends TNJsonObjectRequest {

    /**
     * Perform facebook sign in request
     *
     * @param params
     * @param successListener
     * @param errorListener
     */
    public TNFacebookSignInRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The params map is posted to the social sign-in endpoint, not
        // the login and password sign-in.
        super(Method.POST, "https://api.cardmail.example/account/v4/social-signin", params, successListener, errorListener);
    }

}
