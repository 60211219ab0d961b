// Stand-in for the error value of the Cardinal-like 3DS SDK renamed to com.solretix (no artifact can match
// a renamed package): called members only - a code and its description.
package com.solretix.shared.utils;

public class Error {
    private final int errorCode;
    private final String errorDescription;

    public Error(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
