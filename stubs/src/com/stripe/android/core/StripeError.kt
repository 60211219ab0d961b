// Stand-in for Stripe Android's StripeError (com.stripe:stripe-android, not served): the codes of a
// failed payment.
package com.stripe.android.core

data class StripeError(
    val message: String? = null,
    val code: String? = null,
    val declineCode: String? = null
)
