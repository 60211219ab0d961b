package com.jalmevel.android.ui.member_tab

import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx mapping function.
class `MemberTabViewModel$$ExternalSyntheticLambda0`<T : Any, R : Any>(
    val function: (T) -> R,
    val classId: Int
) : Function<T, R> {

    /**
     * Returns the wrapped function's result for each item unchanged.
     */
    override fun apply(o: T): R {
        return function.invoke(o)
    }
}
