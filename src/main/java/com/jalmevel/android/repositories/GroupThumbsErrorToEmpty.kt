/*
 * Maps any Throwable to an empty Flowable of Int, so a failure completes the stream quietly
 * instead of erroring.
 */
package com.jalmevel.android.repositories

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal object GroupThumbsErrorToEmpty : Function<Throwable, Publisher<out Int>>{
    override fun apply(throwable: Throwable): Publisher<out Int> {
        return Flowable.empty<Int>()
    }
}
