/*
 * Adapters that run a database call inside an RxJava Flowable or Single and emit its result
 * wrapped in an OptionalResult, so a null result travels as an empty value and does not break the
 * stream. Exceptions are logged and forwarded as onError.
 */
package com.jalmevel.android.modules.database.utils

import android.util.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable

fun <T> Callable<T>.createOptionalResultFlowable(): Flowable<OptionalResult<T>> {
    return Flowable.create({ emitter ->
        try {
            // A subscriber that cancelled before the call starts gets nothing, and the Callable is
            // never run.
            if (emitter.isCancelled) {
                return@create
            }
            val value = call()
            // The constructor is used rather than of(), so a null gives a fresh empty instance; it
            // still equals the shared empty one because equality compares values.
            emitter.onNext(OptionalResult(value))
            emitter.onComplete()
        } catch (e: Exception) {
            Log.e("TAG", "Flowable - Error of operation with db")
            emitter.onError(e)
        }
    }, BackpressureStrategy.LATEST)
}

fun <T> Callable<T>.createOptionalResultSingle(): Single<OptionalResult<T>> {
    return Single.create { emitter ->
        try {
            val value = call()
            // Unlike the Flowable version, there is no disposal check before the call, so the
            // Callable runs on every subscription.
            emitter.onSuccess(OptionalResult(value))
        } catch (e: Exception) {
            Log.e("TAG", "Single - Error of operation with db")
            emitter.onError(e)
        }
    }
}

/**
 * The source for Flowable.create: emits the block's result once as an OptionalResult, empty when
 * the block gives null, then completes.
 */
fun <T> createOptionalResultFlowable(block: () -> T?): FlowableOnSubscribe<OptionalResult<T>> =
    FlowableOnSubscribe { emitter ->
        try {
            if (!emitter.isCancelled) {
                emitter.onNext(OptionalResult(block()))
                emitter.onComplete()
            }
        } catch (e: Exception) {
            Log.e("TAG", "Flowable - Error of operation with db")
            emitter.onError(e)
        }
    }

/**
 * The source for Single.create: emits the block's result as an OptionalResult, empty when the
 * block gives null.
 */
fun <T> createOptionalResultSingle(block: () -> T?): SingleOnSubscribe<OptionalResult<T>> =
    SingleOnSubscribe { emitter ->
        try {
            emitter.onSuccess(OptionalResult(block()))
        } catch (e: Exception) {
            Log.e("TAG", "Single - Error of operation with db")
            emitter.onError(e)
        }
    }
