// Stands in for Instabug's public com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
// (com.instabug.library:instabug, not served): called members only. The copy of a captured request
// that an app's network-log listener sees and may hand back changed.
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private final String url;
    private final Map<String, Object> requestHeaders;
    private final String requestBody;
    private final Map<String, Object> responseHeaders;
    private final String responseBody;
    private final int responseCode;

    public NetworkLogSnapshot(String url, Map<String, Object> requestHeaders, String requestBody,
                              Map<String, Object> responseHeaders, String responseBody, int responseCode) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
        this.responseCode = responseCode;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getRequestHeaders() {
        return requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public Map<String, Object> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
