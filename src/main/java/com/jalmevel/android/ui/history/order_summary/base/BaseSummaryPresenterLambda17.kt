/*
 * Wraps a Kotlin function as an RxJava Consumer whose handling is picked by classId.
 */
package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Consumer

import kotlin.Function

// Dispatches to one of several consumers, chosen by classId.
class BaseSummaryPresenterLambda17(val function: Function<*>, val classId: Int) : Consumer<Any> {

    /**
     * Id 0 expects a Function1 capture; any other id expects a Function0 and a Data2 value, and a
     * mismatch throws ClassCastException.
     */
    @Throws(Exception::class)
    override fun accept(value: Any) {
        when(classId) {

        0 -> BaseSummaryPresenter.consumeValue(value, function as Function1<*, *>)
        else -> BaseSummaryPresenter.onData2Loaded(function as Function0<*>, value as Data2)

}
}
}
