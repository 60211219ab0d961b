/*
 * Turns a StripePaymentFailureDetails into an Android string resource id for a message shown to
 * the user. Two fixed tables are checked in order: the decline-code table first, then the
 * error-code table. If neither matches, the generic decline message is used. Several codes share
 * one resource (both invalid_expiry codes, both revocation codes, and approve_with_id with
 * try_again_later), so the returned id does not always identify the original code. The object
 * holds no mutable state.
 */
package com.jalmevel.android.ui.payment.stripe

import com.jalmevel.android.R
import java.util.Locale

/**
 * Maps Stripe decline/error codes to user-facing message string resources.
 * Uses decline_code when available, otherwise falls back to error_code.
 */
object StripePaymentFailureMessageMapper {

    /** Decline code -> R.string */
    private val DECLINE_TO_MESSAGE: Map<String, Int> = mapOf(
        "insufficient_funds" to R.string.stripe_payment_failed_msg_insufficient_funds,
        "lost_card" to R.string.stripe_payment_failed_msg_lost_card,
        "stolen_card" to R.string.stripe_payment_failed_msg_stolen_card,
        "expired_card" to R.string.stripe_payment_failed_msg_expired_card,
        "incorrect_cvc" to R.string.stripe_payment_failed_msg_incorrect_cvc,
        "incorrect_number" to R.string.stripe_payment_failed_msg_incorrect_number,
        "incorrect_zip" to R.string.stripe_payment_failed_msg_incorrect_zip,
        "invalid_account" to R.string.stripe_payment_failed_msg_invalid_account,
        "invalid_amount" to R.string.stripe_payment_failed_msg_invalid_amount,
        "invalid_cvc" to R.string.stripe_payment_failed_msg_invalid_cvc,
        "invalid_expiry_month" to R.string.stripe_payment_failed_msg_invalid_expiry,
        "invalid_expiry_year" to R.string.stripe_payment_failed_msg_invalid_expiry,
        "invalid_number" to R.string.stripe_payment_failed_msg_invalid_number,
        "card_not_supported" to R.string.stripe_payment_failed_msg_card_not_supported,
        "currency_not_supported" to R.string.stripe_payment_failed_msg_currency_not_supported,
        "duplicate_transaction" to R.string.stripe_payment_failed_msg_duplicate_transaction,
        "fraudulent" to R.string.stripe_payment_failed_msg_fraudulent,
        "generic_decline" to R.string.stripe_payment_failed_msg_generic_decline,
        "do_not_honor" to R.string.stripe_payment_failed_msg_do_not_honor,
        "do_not_try_again" to R.string.stripe_payment_failed_msg_do_not_try_again,
        "new_account_information_available" to R.string.stripe_payment_failed_msg_new_account_information,
        "no_action_taken" to R.string.stripe_payment_failed_msg_no_action_taken,
        "not_permitted" to R.string.stripe_payment_failed_msg_not_permitted,
        "pickup_card" to R.string.stripe_payment_failed_msg_pickup_card,
        "pin_try_exceeded" to R.string.stripe_payment_failed_msg_pin_try_exceeded,
        "processing_error" to R.string.stripe_payment_failed_msg_processing_error,
        "reenter_transaction" to R.string.stripe_payment_failed_msg_reenter_transaction,
        "restricted_card" to R.string.stripe_payment_failed_msg_restricted_card,
        "revocation_of_all_authorizations" to R.string.stripe_payment_failed_msg_revocation,
        "revocation_of_authorization" to R.string.stripe_payment_failed_msg_revocation,
        "security_violation" to R.string.stripe_payment_failed_msg_security_violation,
        "service_not_allowed" to R.string.stripe_payment_failed_msg_service_not_allowed,
        "stop_payment_order" to R.string.stripe_payment_failed_msg_stop_payment_order,
        "testmode_decline" to R.string.stripe_payment_failed_msg_testmode_decline,
        "transaction_not_allowed" to R.string.stripe_payment_failed_msg_transaction_not_allowed,
        "try_again_later" to R.string.stripe_payment_failed_msg_try_again_later,
        "withdrawal_count_limit_exceeded" to R.string.stripe_payment_failed_msg_withdrawal_limit,
        "authentication_required" to R.string.stripe_payment_failed_msg_authentication_required,
        "approve_with_id" to R.string.stripe_payment_failed_msg_try_again_later,
        "call_issuer" to R.string.stripe_payment_failed_msg_call_issuer,
        "card_velocity_exceeded" to R.string.stripe_payment_failed_msg_card_velocity_exceeded,
        "issuer_not_available" to R.string.stripe_payment_failed_msg_issuer_not_available
    )

    /** Stripe error_code -> R.string (fallback when decline_code is missing) */
    private val ERROR_CODE_TO_MESSAGE: Map<String, Int> = mapOf(
        "card_declined" to R.string.stripe_payment_failed_msg_generic_decline,
        "expired_card" to R.string.stripe_payment_failed_msg_expired_card,
        "incorrect_cvc" to R.string.stripe_payment_failed_msg_incorrect_cvc,
        "incorrect_number" to R.string.stripe_payment_failed_msg_incorrect_number,
        "invalid_cvc" to R.string.stripe_payment_failed_msg_invalid_cvc,
        "invalid_expiry_month" to R.string.stripe_payment_failed_msg_invalid_expiry,
        "invalid_expiry_year" to R.string.stripe_payment_failed_msg_invalid_expiry,
        "invalid_number" to R.string.stripe_payment_failed_msg_invalid_number,
        "processing_error" to R.string.stripe_payment_failed_msg_processing_error
    )

    /**
     * Returns a resource id for every input, including StripePaymentFailureDetails.EMPTY, which
     * skips both lookups and gets the generic decline message.
     */
    fun messageResId(details: StripePaymentFailureDetails): Int {
        // Lower-casing with Locale.ROOT keeps matching independent of the device language, and
        // trimming drops surrounding spaces, so " Insufficient_Funds " matches the
        // insufficient_funds key.
        val decline = details.declineCode?.lowercase(Locale.ROOT)?.trim()
        // A null, empty or all-whitespace decline code skips the first table, since a blank code
        // becomes empty after trimming.
        if (!decline.isNullOrEmpty()) {
            // An unknown decline code does not end the search but falls through to the error-code
            // table, so declineCode "unknown_code" with errorCode "expired_card" gives the expired
            // card message.
            DECLINE_TO_MESSAGE[decline]?.let { return it }
        }
        // The error code gets the same lower-casing, trimming and emptiness check as the decline
        // code.
        val errorCode = details.errorCode?.lowercase(Locale.ROOT)?.trim()
        if (!errorCode.isNullOrEmpty()) {
            // Only the nine keys of ERROR_CODE_TO_MESSAGE are recognised here, and "card_declined"
            // maps to the same generic decline message as the final fallback.
            ERROR_CODE_TO_MESSAGE[errorCode]?.let { return it }
        }
        // Reached when both codes are absent or neither is in its table, for example errorCode
        // "api_key_expired" with no decline code.
        return R.string.stripe_payment_failed_msg_generic_decline
    }
}
