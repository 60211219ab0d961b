package com.jalmevel.android.network.requests.order;

import com.android.volley.Response;
import com.android.volley.toolbox.SimpleMultiPartRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Generates POST requests to change the postcard message that is on the back of a postcard.
 */
public class TNChangePostcardMessageRequest extends SimpleMultiPartRequest {

    public TNChangePostcardMessageRequest(Map<String, String> params, Map<String, String> files,
                                          Response.Listener<JSONObject> successListener,
                                          Response.ErrorListener errorListener) {
        // Multipart form of the postcard message change. Params and files both go to the parent
        // unchanged, and only the endpoint is set here.
        super("https://api.postcard-service.example/order/v4/change-postcard-message", params, files, successListener, errorListener);
    }
}
