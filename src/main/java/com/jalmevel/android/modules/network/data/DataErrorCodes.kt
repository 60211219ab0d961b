/*
 * Holds the integer codes the network layer compares against: app-level codes stored in errorCode,
 * and HTTP statuses matched against httpStatusCode by DataError's checks.
 */
package com.jalmevel.android.modules.network.data

object DataErrorCodes {

    /**
     * Marks a DataError built when no error body exists; the remapping helpers return such errors
     * unchanged.
     */
    const val NO_ERROR_HAPPY_DAYS = -1

    // Generic Error Codes
    const val GENERIC_ERROR = 0
    /**
     * Values repeat across groups: 1, 2 and 3 each appear more than once, and 2 and 3 also equal
     * DataError.EMPTY_RESPONSE and GRAPHQL_ERROR. A code's meaning therefore depends on the call
     * and the HTTP status that produced it.
     */
    const val NO_NETWORK = 1
    const val DEVICE_NOT_AUTHORIZED = 2
    const val USER_NOT_AUTHORIZED = 3
    const val FAMILY_PLAN_INVITE_SHARING_LIMIT_REACHED = 1
    const val FAMILY_PLAN_INVITE_ALREADY_TN_MEMBER = 2
    const val FAMILY_PLAN_INVITE_ALREADY_INVITED = 3


    // Update Profile Error Codes
    const val WRONG_PASSWORD = 1001
    const val EMAIL_IN_USE = 1002

    // authentication error Codes
    const val USER_DOES_NOT_EXIST = 2001

    const val INCORRECT_PASSWORD = 2101
    const val INVALID_SOCIAL_ACCOUNT = 2102

    const val USER_ALREADY_EXISTS = 2201

    const val HTTP_NO_ERROR = 200
    const val HTTP_INVALID_OR_MISSING_PARAMS = 400
    const val HTTP_INVALID_TOKEN = 401
    const val HTTP_PAYMENT_REQUIRED = 402
    const val HTTP_RESOURCE_NOT_FOUND = 404

    // Memberships
    const val PROMO_EXPIRED = 20
    const val PROMO_LIMIT_REACHED = 21
    const val PROMO_ALREADY_ACTIVE = 22
    const val PROMO_NOT_FOUND = 23
    const val PROMO_GENERIC_ERROR = 24
    const val PROMO_EXISTING_MEMBER = 25

    const val HTTP_RESOURCE_CONFLICT = 409
    const val HTTP_SERVER_CANNOT_PROCESS = 422
    const val HTTP_SERVER_ERROR = 500

    const val HTTP_NOT_FOUND_ADDRESS = 460

    // B2B gift cards
    const val B2B_ALREADY_ACTIVE_ANOTHER_PROMOTION = 26
    const val B2B_DUPLICATE_GIFT_CARD = 27
    const val B2B_DIFFERENT_CURRENCY = 28
    const val B2B_ALREADY_REDEEMED = 29
}
