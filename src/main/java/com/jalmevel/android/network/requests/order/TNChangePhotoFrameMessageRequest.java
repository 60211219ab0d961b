package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.jalmevel.android.network.requests.general.TNJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates POST requests to change the postcard message that is on the back of a postcard.
 */
public class TNChangePhotoFrameMessageRequest extends TNJsonObjectRequest {

    public TNChangePhotoFrameMessageRequest(Map<String, String> params,
                                            Response.Listener<JSONObject> successListener,
                                            Response.ErrorListener errorListener) {
        // Targets the same endpoint as TNChangePostcardMessageRequest, but through the JSON
        // request type, with params only and no files map.
        super(Method.POST, "https://api.postcard-service.example/order/v4/change-postcard-message", params, successListener, errorListener);
    }
}
