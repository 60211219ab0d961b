/*
 * Builds a POST request to the fixed recipient sync endpoint. It passes the caller's parameter map
 * and both listeners unchanged to TNJsonObjectRequest, which delivers a JSONObject or an error.
 */
package com.jalmevel.android.network.requests.recipient;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNSyncRecipientsRequest extends TNJsonObjectRequest {
    public TNSyncRecipientsRequest(Map<String, String> params,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/recipient/v4/sync", params, successListener, errorListener);
    }
}
