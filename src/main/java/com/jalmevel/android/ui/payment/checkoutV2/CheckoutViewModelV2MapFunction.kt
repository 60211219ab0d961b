package com.jalmevel.android.ui.payment.checkoutV2

import io.reactivex.functions.Function

/** Rx mapping step that forwards each value to the wrapped Kotlin function. */
class CheckoutViewModelV2MapFunction(
    private val function: (Any?) -> Any?,
    private val classId: Int,
) : Function<Any?, Any?> {

    /**
     * Every branch calls the same function, so classId never changes the result; unknown ids fall
     * through to it too.
     */
    override fun apply(o: Any): Any? =
        when (classId) {
            0 -> function(o)
            1 -> function(o)
            2 -> function(o)
            3 -> function(o)
            4 -> function(o)
            else -> function(o)
        }

}
