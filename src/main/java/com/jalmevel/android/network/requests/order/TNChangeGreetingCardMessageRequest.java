/*
 * Builds a POST request to the fixed greeting-card message endpoint. It passes the caller's
 * parameters and both listeners unchanged to TNJsonObjectRequest, which turns the reply into a
 * JSONObject.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNChangeGreetingCardMessageRequest extends TNJsonObjectRequest {

    public TNChangeGreetingCardMessageRequest(Map<String, String> params,
                                              Response.Listener<JSONObject> successListener,
                                              Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/change-greeting-card-message", params, successListener, errorListener);
    }
}
