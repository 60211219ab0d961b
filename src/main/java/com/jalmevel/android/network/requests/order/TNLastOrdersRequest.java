/*
 * Builds a POST request to the fixed last-orders endpoint. It hands the caller's parameter map and
 * both listeners to TNJsonObjectRequest, which delivers a JSONObject reply.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNLastOrdersRequest extends TNJsonObjectRequest{


    public TNLastOrdersRequest(Map <String, String> params,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/last-orders", params, listener, errorListener);
    }

}
