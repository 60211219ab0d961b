/*
 * On each throwable, constructs a new RxV2ErrorHandler and does nothing else with it or the
 * throwable.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.functions.Consumer

internal object PaymentDoneErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxV2ErrorHandler()
    }
}
