/*
 * Copies the error and decline codes from a StripeException's stripeError into
 * StripePaymentFailureDetails for the message mapper. Other throwables, including null, give
 * EMPTY.
 */
package com.jalmevel.android.ui.payment.stripe

import com.stripe.android.core.exception.StripeException

/**
 * Extracts [StripePaymentFailureDetails] from a Throwable.
 */
object StripeThrowableParser {

    fun toFailureDetails(throwable: Throwable?): StripePaymentFailureDetails {
        if (throwable is StripeException) {
            val stripeError = throwable.stripeError
            if (stripeError != null) {
                return StripePaymentFailureDetails(
                    errorCode = stripeError.code,
                    declineCode = stripeError.declineCode
                )
            }
        }
        // Also reached for a StripeException whose stripeError is null.
        return StripePaymentFailureDetails.EMPTY
    }
}
