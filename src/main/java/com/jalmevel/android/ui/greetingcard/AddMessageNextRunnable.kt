package com.jalmevel.android.ui.greetingcard

import com.android.tools.r8.GeneratedOutlineSupport

class AddMessageNextRunnable(private val consumer: AddMessageNextConsumer) : Runnable {
    override fun run() {
        // A null order or list yields false; only an empty list posts 618.
        if (consumer.presenter.gcOrder?.addressedCards?.size == 0)
            GeneratedOutlineSupport.outline120(618, consumer.presenter.controlsBus)
    }
}
