/*
 * Posts the given params map for the available bundles, and the JSONObject reply goes to the
 * response listener or a failure to the error listener.
 */
package com.jalmevel.android.network.requests.account;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetBundlesRequest extends TNJsonObjectRequest {

    /**
     * Request to get the available bundles
     * @param params
     * @param responseListener
     * @param errorListener
     */
    public TNGetBundlesRequest(Map<String, String> params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // The method code 1 equals Volley's Method.POST, so this is sent by POST.
        super(1, "https://api.cardmail.example/account/v4/get-bundles", params, responseListener, errorListener);
    }

}
