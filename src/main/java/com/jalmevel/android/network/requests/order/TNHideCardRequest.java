/*
 * Builds a POST request to the fixed hide-card endpoint. It sends the caller's parameter map
 * through TNJsonObjectRequest and delivers the JSONObject reply or the error to the listeners.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates request to hide a card.
 */
public class TNHideCardRequest extends TNJsonObjectRequest {
    public TNHideCardRequest(Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example//order/v4/hide-card", params, listener, errorListener);
    }
}
