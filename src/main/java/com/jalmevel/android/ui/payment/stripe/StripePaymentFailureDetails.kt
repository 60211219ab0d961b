package com.jalmevel.android.ui.payment.stripe

import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse

/**
 * Holds failure information from Stripe for use by [StripePaymentFailureMessageMapper].
 * [errorCode] is Stripe's error code (e.g. "card_declined", "expired_card").
 * [declineCode] is the decline code (e.g. "insufficient_funds", "lost_card").
 */
data class StripePaymentFailureDetails(
    val errorCode: String?,
    val declineCode: String?
) {
    companion object {
        fun fromPaymentMethodFailure(failure: PaymentTransactionErrorResponse.PaymentMethodError?): StripePaymentFailureDetails {
            // A missing failure yields EMPTY, which the mapper turns into the generic decline
            // message.
            if (failure == null) return EMPTY
            // Blank codes become null, so the mapper skips them instead of looking up an empty
            // key.
            return StripePaymentFailureDetails(
                errorCode = failure.errorCode?.takeIf { it.isNotBlank() },
                declineCode = failure.declineCode?.takeIf { it.isNotBlank() }
            )
        }

        fun fromDataError(error: DataError?): StripePaymentFailureDetails {
            if (error == null) return EMPTY
            val pme = error.extras?.paymentTransactionErrorResponse?.paymentMethodError
            return fromPaymentMethodFailure(pme)
        }

        val EMPTY = StripePaymentFailureDetails(errorCode = null, declineCode = null)
    }
}
