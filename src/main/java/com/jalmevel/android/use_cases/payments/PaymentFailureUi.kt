package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription

/**
 * FullScreen wraps the past-due subscription; Dialog carries the card's last digits (blank when
 * unknown); None carries no data.
 */
open class PaymentFailureUi {
    data class FullScreen(val failure: PastDueSubscription) : PaymentFailureUi()
    data class Dialog(val cardNumberEnding: String) : PaymentFailureUi()
    object None : PaymentFailureUi()
}
