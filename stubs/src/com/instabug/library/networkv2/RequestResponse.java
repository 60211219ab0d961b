// Stands in for the Instabug SDK internal com.instabug.library.networkv2.RequestResponse
// (com.instabug.library:instabug, not served): a response's status code and body, as given.
package com.instabug.library.networkv2;

public class RequestResponse {
    private int responseCode;
    private Object responseBody;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }
}
