/*
 * Turns a redeem-promotion error body into a DataError using the same status and code table as
 * activation, but with fewer cases.
 */
package com.jalmevel.android.network.error;

import com.jalmevel.android.repositories.data.DataError;

public class RedeemPromotionDataErrorParser implements DataErrorParser{
    @Override
    public DataError getDataError(ErrorBody body) {
        if (body.getHttpCode() == 422) {
            if (body.getErrorCode() == 1) {
                return new DataError(20, "Promotion expired or limit reached", body.getHttpCode());
            } else if (body.getErrorCode() == 3) {
                return new DataError(25, "Existing member", body.getHttpCode());
            } else {
                return new DataError(21, "Promotion limit reached", body.getHttpCode());
            }
        } else if (body.getHttpCode() == 409) {
            return new DataError(22, "Promotion already active", body.getHttpCode());
        } else {
            return new DataError(24, "Generic activate promotion error ", body.getHttpCode());
        }
    }
}
