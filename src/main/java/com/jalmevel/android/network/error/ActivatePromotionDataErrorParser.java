/*
 * Turns an activate-promotion error body into a DataError, choosing the app error code by HTTP
 * status and, for a 422, by the server's own error code. Every branch keeps the HTTP status on the
 * result.
 */
package com.jalmevel.android.network.error;

import com.jalmevel.android.repositories.data.DataError;

public class ActivatePromotionDataErrorParser implements DataErrorParser {
    @Override
    public DataError getDataError(ErrorBody body) {
        // A 422 whose server code is not listed below, such as 2 or -1, falls through to code 21.
        if (body.getHttpCode() == 422) {
            if (body.getErrorCode() == 1) {
                return new DataError(20, "Promotion expired or limit reached", body.getHttpCode());
            } else if (body.getErrorCode() == 3) {
                return new DataError(25, "Existing member", body.getHttpCode());
            } else if (body.getErrorCode() == 4) {
                return new DataError(26, "Already Activated different promo code", body.getHttpCode());
            } else if (body.getErrorCode() == 5) {
                return new DataError(27, "Already entered same code", body.getHttpCode());
            } else if (body.getErrorCode() == 6) {
                return new DataError(28, "Currency Mismatch", body.getHttpCode());
            } else if (body.getErrorCode() == 7) {
                return new DataError(29, "Already Redeemed", body.getHttpCode());
            } else {
                return new DataError(21, "Promotion limit reached", body.getHttpCode());
            }
        } else if (body.getHttpCode() == 409) {
            // A 409 or a 404 is mapped without looking at the server code.
            return new DataError(22, "Promotion already active", body.getHttpCode());
        } else if (body.getHttpCode() == 404) {
            return new DataError(23, "Promotion not found", body.getHttpCode());
        } else {
            // Any other status, for example 500, gives code 24.
            return new DataError(24, "Generic activate promotion error ", body.getHttpCode());
        }
    }
}
