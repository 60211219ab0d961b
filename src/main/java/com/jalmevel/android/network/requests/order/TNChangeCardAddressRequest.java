/*
 * Builds a POST request to the fixed change-address endpoint. Nothing is added to the caller's
 * parameter map, and the success listener receives a JSONObject through TNJsonObjectRequest.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNChangeCardAddressRequest extends TNJsonObjectRequest {
    public TNChangeCardAddressRequest(Map<String, String> params,
                                      Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/change-address", params, successListener, errorListener);
    }
}
