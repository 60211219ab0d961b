/*
 * Builds a POST request to the fixed postcode lookup endpoint. Unlike the other address requests,
 * it extends TNJsonArrayRequest, so the success listener receives a JSONArray rather than a
 * JSONObject.
 */
package com.jalmevel.android.network.requests.address;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonArrayRequest;

import java.util.Map;

import org.json.JSONArray;

public class TNPostcodeLookUpRequest extends TNJsonArrayRequest{

    public TNPostcodeLookUpRequest(Map <String, String> postcodeLookupParams,
                                   Response.Listener<JSONArray> response,
                                   Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/address/v4/lookup", postcodeLookupParams, response, errorListener);

    }
}
