/*
 * Builds a POST request to the fixed order-history endpoint. The parameter map and both listeners
 * are handed to TNJsonObjectRequest, which returns the reply as a JSONObject or reports an error.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetOrderHistoryRequest extends TNJsonObjectRequest {


    public TNGetOrderHistoryRequest(Map <String, String> params,
                                             Response.Listener<JSONObject> listener,
                                             Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/order/v4/history", params, listener, errorListener);
    }
}
