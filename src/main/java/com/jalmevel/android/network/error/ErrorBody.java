package com.jalmevel.android.network.error;

/**
 * The parts of a failed response that an endpoint's DataErrorParser reads: the HTTP status, the
 * server's own error code and its message.
 */
public class ErrorBody {

    private final int httpCode;
    private final int errorCode;
    private final String message;

    public ErrorBody(int httpCode, int errorCode, String message) {
        this.httpCode = httpCode;
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
