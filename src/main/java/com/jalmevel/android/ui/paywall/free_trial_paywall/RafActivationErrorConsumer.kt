package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer

object RafActivationErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Consumes the error without rethrowing, so it goes no further.
        RxV2ErrorHandler()
    }
}
