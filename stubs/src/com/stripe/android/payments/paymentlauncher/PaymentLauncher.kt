// Stand-in for Stripe Android's PaymentLauncher (com.stripe:stripe-android, not served). Confirming a
// payment intent answers Canceled, as if the user left the authentication, unless a test has called
// setTestPaid(true).
package com.stripe.android.payments.paymentlauncher

import androidx.activity.ComponentActivity
import com.stripe.android.StripeStandIn
import com.stripe.android.model.ConfirmPaymentIntentParams

class PaymentLauncher private constructor(private val callback: (PaymentResult) -> Unit) {

    fun confirm(params: ConfirmPaymentIntentParams) {
        val result = if (paid) PaymentResult.Completed else PaymentResult.Canceled
        StripeStandIn.post { callback(result) }
    }

    companion object {
        @Volatile
        private var paid = false

        /** For tests only: whether a confirmation completes. Off unless a test turns it on. */
        @JvmStatic
        fun setTestPaid(value: Boolean) {
            paid = value
        }

        @JvmStatic
        fun create(
            activity: ComponentActivity,
            publishableKey: String,
            stripeAccountId: String?,
            callback: (PaymentResult) -> Unit
        ): PaymentLauncher = PaymentLauncher(callback)
    }
}
