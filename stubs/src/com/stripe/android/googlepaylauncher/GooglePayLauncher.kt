// Stand-in for Stripe Android's GooglePayLauncher (com.stripe:stripe-android, not served). Google Pay is
// reported not ready, and a sheet that is presented anyway is cancelled, unless a test has called
// setTestPaid(true): then it is ready, and presenting it confirms the setup intent at the backend
// stand-in with a Google Pay method and reports Completed.
package com.stripe.android.googlepaylauncher

import androidx.activity.ComponentActivity
import com.stripe.android.StripeStandIn

class GooglePayLauncher(
    activity: ComponentActivity,
    config: Config,
    readyCallback: (Boolean) -> Unit,
    private val resultCallback: (Result) -> Unit
) {
    init {
        val ready = paid
        StripeStandIn.post { readyCallback(ready) }
    }

    fun presentForSetupIntent(clientSecret: String, currencyCode: String, amount: Long? = null) {
        if (!paid) {
            StripeStandIn.post { resultCallback(Result.Canceled) }
            return
        }
        StripeStandIn.confirmSetupIntent(clientSecret, "google_pay") { error ->
            resultCallback(if (error == null) Result.Completed else Result.Failed(error))
        }
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String
    )

    sealed class Result {
        object Completed : Result()
        object Canceled : Result()
        class Failed(val error: Throwable) : Result()
    }

    companion object {
        @Volatile
        private var paid = false

        /** For tests only: whether Google Pay is ready and the user pays with it. Off by default. */
        @JvmStatic
        fun setTestPaid(value: Boolean) {
            paid = value
        }
    }
}
