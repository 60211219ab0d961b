// Stand-in for Stripe Android's ConfirmPaymentIntentParams (com.stripe:stripe-android, not served).
package com.stripe.android.model

/**
 * Unlike Stripe's class, keeps only the client secret and payment method id.
 */
data class ConfirmPaymentIntentParams(val clientSecret: String, val paymentMethodId: String? = null) {
    companion object {
        @JvmStatic
        fun create(clientSecret: String): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(clientSecret)

        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String): ConfirmPaymentIntentParams =
            ConfirmPaymentIntentParams(clientSecret, paymentMethodId)
    }
}
