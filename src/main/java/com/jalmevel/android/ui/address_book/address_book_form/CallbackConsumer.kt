/*
 * Adapts a no-argument callback into an RxJava Consumer of Unit, running it on each value.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import io.reactivex.functions.Consumer

internal class CallbackConsumer(
        private val callback: () -> Unit
) : Consumer<Unit> {
    @Throws(Exception::class)
    override fun accept(t: Unit) {
        callback()
    }
}
