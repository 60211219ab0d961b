// Stand-in for Stripe Android's StripeException (com.stripe:stripe-android, not served), with the error
// details the app reads.
package com.stripe.android.core.exception

import com.stripe.android.core.StripeError

abstract class StripeException(
    val stripeError: StripeError? = null,
    message: String? = stripeError?.message,
    cause: Throwable? = null
) : Exception(message, cause)
