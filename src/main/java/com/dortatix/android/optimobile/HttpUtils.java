/*
 * Prepares OkHttp pieces for JSON calls: authedJsonRequest gives a builder with the URL, an
 * Authorization header and a JSON Accept header, and jsonBody serializes a JSONObject into a UTF-8
 * JSON body for it.
 */
package com.dortatix.android.optimobile;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

@Instrumented
class HttpUtils {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public HttpUtils() {}

    /**
     * Optimobile.authHeader is read when the builder is made, so later changes to it don't reach
     * builders already made.
     */
    public static Request.Builder authedJsonRequest(String url) {
        return new Request.Builder()
                .url(url)
                .addHeader("Authorization", Optimobile.authHeader)
                .addHeader("Accept", "application/json");
    }

    public static RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MEDIA_TYPE_JSON, JSONObjectInstrumentation.toString(json));
    }
}
