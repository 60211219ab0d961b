/*
 * Wraps one captured value as an RxJava Function whose mapping is chosen by classId.
 */
package com.jalmevel.android.ui.history.order_summary.base

import io.reactivex.functions.Function

// Dispatches to one of several mappers, chosen by classId.
class BaseSummaryPresenterLambda0(val captured: Any?, val classId: Int) : Function<Any, Any> {

    /**
     * Ids 0 to 2 need a Function1 capture; any other id needs a Boolean capture and returns it
     * unchanged, ignoring value, so captured true gives true.
     */
    @Throws(Exception::class)
    override fun apply(value: Any): Any = when(classId) {

        0 -> BaseSummaryPresenter.mapValue0(value, captured as Function1<*, *>)
        1 -> BaseSummaryPresenter.mapValue1(value, captured as Function1<*, *>)
        2 -> BaseSummaryPresenter.mapValue2(value, captured as Function1<*, *>)
        else -> EditAddressDoneNotifier.returnEditedFlag(captured as Boolean, value)

}
}
