/*
 * Builds a multipart request to the fixed save endpoint. It carries two maps, plain parameters and
 * files, which SimpleMultiPartRequest sends together, and the success listener receives a
 * JSONObject.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.android.volley.toolbox.SimpleMultiPartRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates request for saving a card.
 */
public class TNSaveCardRequest extends SimpleMultiPartRequest {


    public TNSaveCardRequest(Map<String, String> params, Map<String, String> files,
                             Response.Listener<JSONObject> successListener,
                             Response.ErrorListener errorListener) {
        super("https://api.postcard-service.example/order/v4/save", params, files, successListener, errorListener);
    }
}
