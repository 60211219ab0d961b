package com.jalmevel.android.network.requests.googleapis;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import org.json.JSONObject;

/**
 * Extends {@link TNJsonObjectRequest} for fetching address data from Google using their geocode API.
 * For more info, see
 * <a href="https://developers.google.com/maps/documentation/geocoding/">https://developers.google.com/maps/documentation/geocoding/</a>.
 */
public class TNGetAddressInfoRequest extends TNJsonObjectRequest {

    /**
     * The caller passes the complete geocode URL, including its query string. GET with null params
     * means no body is sent.
     */
    public TNGetAddressInfoRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }
}
