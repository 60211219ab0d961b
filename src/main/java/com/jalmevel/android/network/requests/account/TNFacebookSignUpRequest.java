package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNFacebookSignUpRequest extends TNJsonObjectRequest {

    /**
     * Request to complete facebook sign up
     *
     * @param params
     * @param successListener
     * @param errorListener
     */
    public TNFacebookSignUpRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The params map is posted to the social signup endpoint, which
        // is separate from the plain signup.
        super(Method.POST, "https://api.cardmail.example/account/v4/social-signup", params, successListener, errorListener);
    }

}
