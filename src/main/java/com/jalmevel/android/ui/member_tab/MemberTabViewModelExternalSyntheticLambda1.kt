package com.jalmevel.android.ui.member_tab

import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an Rx predicate.
class `MemberTabViewModel$$ExternalSyntheticLambda1`<T : Any>(
    val function: (T) -> Boolean,
    val classId: Int
) : Predicate<T> {

    /**
     * The wrapped function's result decides the test for each item.
     */
    override fun test(o: T): Boolean {
        return function.invoke(o)
    }
}
