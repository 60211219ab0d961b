/*
 * Builds a POST request to the fixed cancel-card endpoint. The caller's parameter map and both
 * listeners go straight to TNJsonObjectRequest, and no defaults are added here.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates requests to cancel an order.
 */
public class TNCancelCardRequest extends TNJsonObjectRequest {
    public TNCancelCardRequest(Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/cancel-card", params, listener, errorListener);
    }
}
