package com.jalmevel.android.network.requests.googleapis;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

/**
 * Generates requests to Google Static Maps API for an image of the map given the parameters.
 * For more info, please see
 * <a href="https://developers.google.com/maps/documentation/static-maps/intro">https://developers.google.com/maps/documentation/static-maps/intro</a>.
 */
public class TNGetMapImageRequest extends ImageRequest {
    public TNGetMapImageRequest(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        // Volley scales the decoded bitmap to fit within 300 by 300, keeping its aspect ratio. At
        // 4 bytes per pixel, that caps it at 360,000 bytes.
        super(url, listener, 300, 300, Bitmap.Config.ARGB_8888, errorListener);
    }
}
