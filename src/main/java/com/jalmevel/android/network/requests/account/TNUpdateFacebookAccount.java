package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNUpdateFacebookAccount  extends TNJsonObjectRequest {

    /**
     * Request with user information to update the user's social account
     *
     * @param params
     * @param responseListener
     * @param errorListener
     */
    public TNUpdateFacebookAccount(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // The params map is posted to the social update-account
        // endpoint, not the plain update-account one.
        super(Method.POST, "https://api.cardmail.example/account/v4/social-update-account", params, responseListener, errorListener);
    }

}
