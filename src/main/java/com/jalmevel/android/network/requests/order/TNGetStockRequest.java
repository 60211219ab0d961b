/*
 * Builds a POST request to the fixed get-stock endpoint. The caller's parameters go to
 * TNJsonObjectRequest unchanged, and the reply arrives as a JSONObject.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates request to get the current stock levels.
 */
public class TNGetStockRequest extends TNJsonObjectRequest {
    public TNGetStockRequest(Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/get-stock", params, listener, errorListener);

    }
}
