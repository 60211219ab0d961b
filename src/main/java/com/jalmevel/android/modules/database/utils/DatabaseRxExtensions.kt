package com.jalmevel.android.modules.database.utils

import android.util.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.Callable

fun <T> Callable<T>.createOptionalResultFlowable(): Flowable<OptionalResult<T>> {
    return Flowable.create({ emitter ->
        try {
            // Skips the database call entirely if the subscriber has already cancelled.
            if (emitter.isCancelled) {
                return@create
            }
            val value = call()
            // The constructor is used here rather than of(), so a null value gives a new empty
            // instance that is equal to EMPTY but not identical to it.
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
            emitter.onSuccess(OptionalResult(value))
        } catch (e: Exception) {
            Log.e("TAG", "Single - Error of operation with db")
            emitter.onError(e)
        }
    }
}
