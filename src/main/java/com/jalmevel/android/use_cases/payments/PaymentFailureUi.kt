package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription

/**
 * FullScreen wraps the past-due subscription; None carries no data.
 */
open class PaymentFailureUi {
    data class FullScreen(val failure: PastDueSubscription) : PaymentFailureUi()
    object None : PaymentFailureUi()
}
