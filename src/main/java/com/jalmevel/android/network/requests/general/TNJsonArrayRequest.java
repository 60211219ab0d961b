/*
 * Volley calls getParams while it builds the request body. It calls parseNetworkResponse on a
 * network thread to turn the bytes into a JSONArray. It then calls deliverResponse on its delivery
 * thread, the main thread by default, which passes the array to the listener. Parse failures reach
 * the error listener as a ParseError instead.
 */
package com.jalmevel.android.network.requests.general;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONArray;

/**
 * Volley request that sends its params as a form and reads the answer as a JSON array.
 */
public class TNJsonArrayRequest extends Request<JSONArray> {

    private final Map<String, String> params;
    private final Response.Listener<JSONArray> listener;

    public TNJsonArrayRequest(int method, String url, Map<String, String> params,
                               Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map as a form body; a null or empty map gives no body.
        return params;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // parseCacheHeaders builds Volley's cache entry from the response's caching headers.
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Invalid JSON, or an object such as "{}" where an array is expected, becomes a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }
}
