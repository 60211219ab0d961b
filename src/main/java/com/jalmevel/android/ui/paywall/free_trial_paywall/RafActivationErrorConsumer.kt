package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer

object RafActivationErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Passes the error to the shared handler without rethrowing.
        RxV2ErrorHandler().accept(throwable)
    }
}
