/*
 * Builds a POST request to the fixed billing-address endpoint. It passes the caller's parameter
 * map, named createEmailParams, and both listeners to TNJsonObjectRequest, which delivers a
 * JSONObject or an error.
 */
package com.jalmevel.android.network.requests.address;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class TNGetBillingAddressRequest extends TNJsonObjectRequest{

    public TNGetBillingAddressRequest(Map <String, String> createEmailParams,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(Method.POST, "https://api.postcard-service.example/address/v4/getbillingaddress", createEmailParams, listener, errorListener);
    }
}
