/*
 * Describes one failed call: an app-level error code, a message, the HTTP status, and optional
 * extras holding the raw JSON error body or a parsed payment error. The is-checks test the HTTP
 * status only, except the two token checks, which also require a specific errorCode under status
 * 401.
 */
package com.jalmevel.android.modules.network.data

import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import org.json.JSONObject

/**
 * httpStatusCode defaults to 200, so errors built without a status, such as GraphQL or exception
 * errors, match none of the HTTP checks; errorCode and extras are mutable so DataErrorBuilder can
 * remap them after parsing.
 */
class DataError(var errorCode: Int, val errorMessage: String, val httpStatusCode: Int = 200, var extras: Extras? = null) {
    data class Extras(
        val paymentTransactionErrorResponse: PaymentTransactionErrorResponse? = null,
        val jsonErrorObject: JSONObject? = null
    )

    companion object {
        const val EMPTY_RESPONSE = 2
        const val GRAPHQL_ERROR = 3
    }

    fun isHTTPCannotProcessError(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_SERVER_CANNOT_PROCESS
    }

    fun isHTTPInvalidOrMissingParams(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_OR_MISSING_PARAMS
    }

    fun isResourceNotFound(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_RESOURCE_NOT_FOUND
    }

    fun isHTTPAuthError(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN
    }

    fun isDeviceTokenInvalid(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN && errorCode == DataErrorCodes.DEVICE_NOT_AUTHORIZED
    }

    fun isUserTokenInvalid(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_INVALID_TOKEN && errorCode == DataErrorCodes.USER_NOT_AUTHORIZED
    }

    fun isHTTPResourceConflict(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_RESOURCE_CONFLICT
    }

    fun isHTTPPaymentRequired(): Boolean {
        return httpStatusCode == DataErrorCodes.HTTP_PAYMENT_REQUIRED
    }
}
