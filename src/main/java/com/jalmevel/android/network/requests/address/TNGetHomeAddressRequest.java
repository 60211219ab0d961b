/*
 * Builds a POST request to the fixed home-address endpoint. It hands the parameter map and both
 * listeners to TNJsonObjectRequest, whose listener receives the server's JSONObject reply or the
 * error.
 */
package com.jalmevel.android.network.requests.address;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetHomeAddressRequest extends TNJsonObjectRequest {

    public TNGetHomeAddressRequest(Map <String, String> getHomeAddressParams,
                                       Response.Listener<JSONObject> response,
                                       Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/address/v4/gethomeaddress", getHomeAddressParams, response, errorListener);
    }
}
