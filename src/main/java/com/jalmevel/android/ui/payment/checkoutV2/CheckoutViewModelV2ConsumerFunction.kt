/*
 * Adapts a Kotlin function to an RxJava Consumer; every classId branch, including else, calls the
 * function with the same value, so classId never changes behaviour and any return is discarded.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import io.reactivex.functions.Consumer

/** Rx consumer that forwards each value to the wrapped Kotlin function. */
class CheckoutViewModelV2ConsumerFunction(
    private val function: (Any?) -> Any?,
    private val classId: Int,
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        when (classId) {
            0 -> function(o)
            1 -> function(o)
            2 -> function(o)
            3 -> function(o)
            4 -> function(o)
            5 -> function(o)
            6 -> function(o)
            7 -> function(o)
            else -> function(o)
        }
    }

}
