/*
 * Builds a multipart request to the fixed upload-order-images endpoint. The files map is sent next
 * to the plain parameters map by SimpleMultiPartRequest, and the success listener receives the
 * reply as a JSONObject.
 */
package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.android.volley.toolbox.SimpleMultiPartRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates request for uploading images given a map of files
 */
public class TNUploadImageRequest extends SimpleMultiPartRequest {
    public TNUploadImageRequest(Map<String, String> params, Map<String, String> files,
                                Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        super("https://api.postcard-service.example/order/v4/upload-order-images", params, files, successListener, errorListener);
    }
}
