/*
 * Wraps a Function1 as an RxJava Predicate so a stream can be filtered with one of three presenter
 * tests, picked by classId.
 */
package com.jalmevel.android.ui.history.order_summary.base

import io.reactivex.functions.Predicate

// Dispatches to one of several predicates, chosen by classId.
class BaseSummaryPresenterLambda10(val function: Function1<*, *>, val classId: Int) : Predicate<Any> {

    /**
     * Any classId other than 0 or 1 falls through to testValue2.
     */
    @Throws(Exception::class)
    override fun test(value: Any): Boolean = when(classId) {

        0 -> BaseSummaryPresenter.testValue0(value, function)
        1 -> BaseSummaryPresenter.testValue1(value, function)
        else -> BaseSummaryPresenter.testValue2(value, function)

}
}
