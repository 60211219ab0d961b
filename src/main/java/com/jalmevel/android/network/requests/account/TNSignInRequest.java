package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNSignInRequest extends TNJsonObjectRequest {

    /**
     * Request with user information to sign in via Login / Password
     * @param params
     * @param responseListener
     * @param errorListener
     */
    public TNSignInRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // The login and password params are posted, which is separate
        // from the social sign-in request.
        super(Method.POST, "https://api.cardmail.example/account/v4/signin", params, responseListener, errorListener);
    }

}
