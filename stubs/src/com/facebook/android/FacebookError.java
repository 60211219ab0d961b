// Stand-in for the Facebook SDK 3 FacebookError (sign-in service: not rebuilt): an error the Graph API
// answered, with its code and type.
package com.facebook.android;

public class FacebookError extends RuntimeException {
    private final int errorCode;
    private final String errorType;

    public FacebookError(String message, String errorType, int errorCode) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }
}
