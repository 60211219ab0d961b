// Stands in for the Instabug SDK internal com.instabug.library.model.NetworkLog
// (com.instabug.library:instabug, not served): called members only. A logged network request: its
// URL and its request and response headers (JSON object strings).
package com.instabug.library.model;

public class NetworkLog {
    private String url;
    private String requestHeaders;
    private String responseHeaders;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
