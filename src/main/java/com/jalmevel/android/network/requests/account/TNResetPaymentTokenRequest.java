/*
 * Posts the params map to the reset-payment-token endpoint and passes the JSONObject reply to the
 * success listener.
 */
package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNResetPaymentTokenRequest extends TNJsonObjectRequest {

    /**
     * Reset braintree token
     * @param params
     * @param successListener
     * @param errorListener
     */
    public TNResetPaymentTokenRequest(Map<String, String> params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // 1 equals Volley's Method.POST, so the params are sent by POST like the other account
        // requests.
        super(1, "https://api.cardmail.example/account/v4/reset-payment-token", params, successListener, errorListener);
    }

}
