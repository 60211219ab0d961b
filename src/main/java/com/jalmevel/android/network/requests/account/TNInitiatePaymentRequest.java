package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNInitiatePaymentRequest extends TNJsonObjectRequest {

    /**
     * Request with user information to initiate Braintree payment
     *
     * @param params
     * @param responseListener
     * @param errorListener
     */
    public TNInitiatePaymentRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST. The params map is posted to start a Braintree payment, and
        // TNCompletePaymentRequest covers the completion step.
        super(1, "https://api.cardmail.example/account/v4/init-braintree-payment", params, responseListener, errorListener);
    }

}
