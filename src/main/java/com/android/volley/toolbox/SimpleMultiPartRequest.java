/*
 * Volley request that posts multipart form data and parses the reply body as a JSON object. The
 * field-and-file constructor adds each field as a multipart param and each file through addFile.
 * On delivery the parsed JSONObject goes to the listener, while decoding or JSON errors come back
 * as ParseError responses.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Example of class for sending multipart POST request
 * Sample implementation for sending multipart HTTP POST requests with Volley.
 */
public class SimpleMultiPartRequest extends MultiPartRequest<JSONObject> {

    private Response.Listener<JSONObject> mListener;

    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Resolves to "application/x-www-form-urlencoded; charset=utf-8" and is the content type given
     * to every text field that the map constructor adds.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/x-www-form-urlencoded; charset=%s", PROTOCOL_CHARSET);


    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // Decodes the body with the charset named in the response headers, then builds the
            // cache entry from the same headers; an unsupported charset or malformed JSON is
            // returned as a ParseError instead of being thrown.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }

        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // The listener may be null, in which case a successful response is simply dropped.
        if (mListener != null) { 
            mListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    private Map<String, String> params;
     
    public SimpleMultiPartRequest(int method, String url, 
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        mListener = listener;
    }

    public SimpleMultiPartRequest(String url, Map<String, String> params, Map<String, String> files,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        
        mListener = listener;

        // params is iterated with no null check, so this constructor needs a non-null map; files
        // may be null, and file entries with a null key or value are skipped.
        for (String key : params.keySet()) {
        	addMultipartParam(
				key,
					PROTOCOL_CONTENT_TYPE,
					params.get(key));
        }
        if (files != null) {
            for (String key : files.keySet()) {
            	if (key != null && files.get(key) != null) {
                    addFile(key,  files.get(key));
            	}
            }
		}

    }
}
