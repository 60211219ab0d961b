package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNCheckFacebookAccountRequest extends TNJsonObjectRequest {

    /**
     * check if an account linked to the provided facebook id already exists
     *
     * @param params
     * @param successListener
     * @param errorListener
     */
    public TNCheckFacebookAccountRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The params map is posted to the social account check, and the
        // result goes to successListener or errorListener.
        super(Method.POST, "https://api.cardmail.example/account/v4/check-social-account", params, successListener, errorListener);
    }

}
