/*
 * Turns stored network log records into a JSON array of compact objects, one per record in list
 * order, for sending with a session. Each record is read through its getters, and most optional
 * values are written only when present, so absent data leaves the key out instead of writing null.
 * Nested objects group the gRPC, client-error, request, response, GraphQL and server-error
 * details, and each is created only when it will hold at least one value. Header and content-type
 * strings pass through the static bracket stripper before they are written.
 */
package com.instabug.apm.networking.mapping.networklog;

import android.text.TextUtils;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkLogMapper implements NetworkLogSerializer {

    /**
     * Serializes a list of {@link APMNetworkLog} entities into a JSON array
     * using short keys.
     */
    @Override
    public JSONArray toJsonArray(List networkLogs) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object NetworkLog : networkLogs) {
            // Every element must be an APMNetworkLog; any other type makes this cast throw
            // ClassCastException, which aborts the whole array.
            APMNetworkLog networkLog = (APMNetworkLog) NetworkLog;
            JSONObject jsonObject = new JSONObject();
            if (networkLog.getMethod() != null) {
                // The method is lower-cased, so "GET" is sent as "get".
                jsonObject.put("m", networkLog.getMethod().toLowerCase());
            }
            if (networkLog.getUrl() != null) {
                jsonObject.put("u", networkLog.getUrl());
            }
            // Radio and carrier are checked with TextUtils.isEmpty, so empty strings are left out
            // as well as nulls, while method and URL skip only null.
            if (!TextUtils.isEmpty(networkLog.getRadio())) {
                jsonObject.put("ra", networkLog.getRadio());
            }
            if (!(TextUtils.isEmpty(networkLog.getCarrier()))) {
                jsonObject.put("ca", networkLog.getCarrier());
            }

            int responseCode = networkLog.getResponseCode();
            String grpcMethodName = networkLog.getGrpcMethodName();
            // A non-null gRPC method name is what marks the log as gRPC; isGrpc later decides
            // whether a zero status code is written.
            JSONObject grpcDescriptionObject = grpcMethodName != null ? new JSONObject() : null;
            if (grpcDescriptionObject != null) {
                grpcDescriptionObject.put("m", grpcMethodName);
            }
            boolean isGrpc = grpcDescriptionObject != null;

            if (grpcDescriptionObject != null) {
                jsonObject.put("grpc", grpcDescriptionObject);
            }

            String errorMessage = networkLog.getErrorMessage();
            int clientErrorCode = networkLog.getClientErrorCode();
            // A client-side error exists when there is a message or a positive error code, and
            // each part is written only when present, e.g. code 0 with message "timeout" gives
            // {"e":"timeout"}.
            JSONObject clientSideError = (errorMessage != null || clientErrorCode > 0) ? new JSONObject() : null;
            if (clientSideError != null) {
                if (errorMessage != null) {
                    clientSideError.put("e", (Object) errorMessage);
                }
                if (clientErrorCode > 0) {
                    clientSideError.put("c", clientErrorCode);
                }
            }

            // Status code and client-side error exclude each other: when cse is written, sc is
            // skipped. Otherwise sc needs a non-negative code, and a code of 0 is kept only for
            // gRPC, e.g. HTTP 0 is omitted, gRPC 0 gives "sc":0, and -1 is omitted in both cases.
            if (clientSideError != null) {
                jsonObject.put("cse", (Object) clientSideError);
            } else if (responseCode >= 0 && (isGrpc || responseCode > 0)) {
                jsonObject.put("sc", responseCode);
            }

            // The request object is built when there is a positive body size, a content type or
            // headers; a body size of 0 with neither string present creates nothing.
            JSONObject requestObject = (networkLog.getRequestBodySize() > 0 || networkLog.getRequestContentType() != null || networkLog.getRequestHeaders() != null) ? new JSONObject() : null;
            if (requestObject != null) {
                if (networkLog.getRequestBodySize() > 0) {
                    requestObject.put("ps", networkLog.getRequestBodySize());
                }
                String requestHeaders = networkLog.getRequestHeaders();
                if (requestHeaders != null) {
                    requestObject.put("h", stripBrackets(requestHeaders));
                }
                String requestContentType = networkLog.getRequestContentType();
                if (requestContentType != null) {
                    requestObject.put("ct", stripBrackets(requestContentType));
                }
            }
            if (requestObject != null) {
                jsonObject.put("rq", requestObject);
            }

            // Mirrors the request block for the response side and writes it under "rs".
            JSONObject responseObject = (networkLog.getResponseBodySize() > 0 || networkLog.getResponseContentType() != null || networkLog.getResponseHeaders() != null) ? new JSONObject() : null;
            if (responseObject != null) {
                if (networkLog.getResponseBodySize() > 0) {
                    responseObject.put("ps", networkLog.getResponseBodySize());
                }
                String responseHeaders = networkLog.getResponseHeaders();
                if (responseHeaders != null) {
                    responseObject.put("h", stripBrackets(responseHeaders));
                }
                String responseContentType = networkLog.getResponseContentType();
                if (responseContentType != null) {
                    responseObject.put("ct", stripBrackets(responseContentType));
                }
            }
            if (responseObject != null) {
                jsonObject.put("rs", responseObject);
            }

            // Duration and start time are optional, but bg and um are written on every element.
            if (networkLog.getTotalDuration() > 0) {
                jsonObject.put("rt", networkLog.getTotalDuration());
            }
            jsonObject.put("bg", networkLog.getExecutedInBackground());
            if (networkLog.getStartTime() != null) {
                jsonObject.put("st", networkLog.getStartTime());
            }

            if (networkLog.getAttributes() != null) {
                Map attributes = networkLog.getAttributes();
                // The attributes map is wrapped as a nested JSON object under "att".
                jsonObject.put("att", new JSONObject(attributes));
            }

            String graphQlQueryName = networkLog.getGraphQlQueryName();
            if (graphQlQueryName != null) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("qn", graphQlQueryName);
                jsonObject.put("gql", jsonObject1);
            }

            String serverSideErrorMessage = networkLog.getServerSideErrorMessage();
            if (serverSideErrorMessage != null) {
                JSONObject sseJson = new JSONObject();
                sseJson.put("e", serverSideErrorMessage);
                jsonObject.put("sse", sseJson);
            }

            jsonObject.put("um", networkLog.isModified());

            // The object joins the array here, before the trace fields below; the array holds this
            // same reference, so the later puts still appear in the output.
            jsonArray.put(jsonObject);

            JSONArray latencySpans = null;
            String latencySpansStr = networkLog.getLatencySpansJsonString();
            if (latencySpansStr != null) {
                // Latency spans are stored as a JSON string; a malformed string is reported as a
                // non-fatal diagnostic and stgs is left out, while the rest of the log is still
                // sent.
                try {
                    latencySpans = new JSONArray(latencySpansStr);
                } catch (JSONException e) {
                    IBGDiagnostics.reportNonFatal(e, "Exception while parsing NetworkLogs latency spans");
                }
            }
            if (latencySpans != null) {
                jsonObject.put("stgs", latencySpans);
            }

            if (networkLog.getExternalTraceId() != null) {
                jsonObject.put("eti", networkLog.getExternalTraceId());
            }

            // Here etst holds the external trace start in milliseconds; if a generated W3C
            // timestamp is also present, the later put on the same key replaces it with that
            // seconds value.
            if (networkLog.getExternalTraceStartTimestampMillis() != null) {
                jsonObject.put("etst", networkLog.getExternalTraceStartTimestampMillis());
            }

            if (networkLog.isW3CTraceIdCaptured() != null) {
                jsonObject.put("w3cc", networkLog.isW3CTraceIdCaptured());
            }

            if (networkLog.getGeneratedW3CPid() != null) {
                jsonObject.put("pid", networkLog.getGeneratedW3CPid());
            }

            if (networkLog.getGeneratedW3CTimestampSeconds() != null) {
                jsonObject.put("etst", networkLog.getGeneratedW3CTimestampSeconds());
            }

            if (networkLog.getSyncableGeneratedW3CTraceId() != null) {
                jsonObject.put("wgeti", networkLog.getSyncableGeneratedW3CTraceId());
            }

            if (networkLog.getSyncableCapturedW3CTraceId() != null) {
                jsonObject.put("wceti", networkLog.getSyncableCapturedW3CTraceId());
            }
        }

        return jsonArray;
    }

    // Removes all square brackets from the given string.
    public static String stripBrackets(String headers) {
        // Uses regex replaceAll, so "[" must be escaped while "]" alone is literal; e.g.
        // "[text/html]" becomes "text/html". Callers check for null before calling.
        return headers.replaceAll("\\[", "").replaceAll("]", "");
    }
}
