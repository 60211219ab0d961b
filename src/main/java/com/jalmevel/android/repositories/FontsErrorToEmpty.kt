/*
 * Maps any Throwable to an empty Flowable, so an error ends that branch by completing instead of
 * failing.
 */
package com.jalmevel.android.repositories

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal object FontsErrorToEmpty : Function<Throwable, Publisher<out Any>>{
    override fun apply(throwable: Throwable): Publisher<out Any> {
        return Flowable.empty<Any>()
    }
}
