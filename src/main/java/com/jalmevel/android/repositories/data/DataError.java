/*
 * Describes a failed request as an app error code, a message and an HTTP status, and answers
 * questions about it by comparing those numbers with DataErrorCodes. The token and deleted-user
 * checks need both status 401 and a specific errorCode, so both values must be set before they
 * mean anything. toNewDataError copies the three values into the network module's DataError type.
 */
package com.jalmevel.android.repositories.data;

import org.jetbrains.annotations.Nullable;

public class DataError {

    /**
     * Defaults to 200 when the two-argument constructor is used, so every isHTTP and token check
     * returns false until setHttpStatusCode changes it.
     */
    private int httpStatusCode = 200;

    public int    errorCode;
    public final String errorMessage;

    public DataError(final int errorCode, final String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public DataError(final int errorCode, final String errorMessage, final int httpStatusCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public boolean isDeviceTokenInvalid() {
        // For example, status 401 with errorCode 2 is a device-token case, 3 is a user-token case
        // and 4 is a deleted user. Status 401 with any code also satisfies isHTTPAuthError.
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN && errorCode == 2;
    }

    public boolean isHTTPAuthError() {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN;
    }

    public boolean isHTTPCannotProcessError() {
        return httpStatusCode == DataErrorCodes.HTTP_SERVER_CANNOT_PROCESS;
    }

    public boolean isHTTPInvalidOrMissingParams() {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_OR_MISSING_PARAMS;
    }

    public boolean isHTTPResourceConflict() {
        return httpStatusCode == DataErrorCodes.HTTP_RESOURCE_CONFLICT;
    }

    public boolean isHTTPResourceNotFound() {
        return httpStatusCode == DataErrorCodes.HTTP_RESOURCE_NOT_FOUND;
    }

    public boolean isUserDeleted() {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN && errorCode == 4;
    }

    public boolean isUserTokenInvalid() {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN && errorCode == 3;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHttpStatusCode(final int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    @Nullable
    public com.jalmevel.android.modules.network.data.DataError toNewDataError() {
        return new com.jalmevel.android.modules.network.data.DataError(errorCode, errorMessage, httpStatusCode, null);
    }
}
