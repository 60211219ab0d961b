/*
 * Runs after the message-to-address transition and posts ControlsEvent(618) only when the order's
 * addressed card list exists and is empty.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

class AddMessageNextRunnable(private val consumer: AddMessageNextConsumer) : Runnable {
    override fun run() {
        if (consumer.presenter.gcOrder?.addressedCards?.size == 0)
            consumer.presenter.controlsBus.post(ControlsEvent(618))
    }
}
