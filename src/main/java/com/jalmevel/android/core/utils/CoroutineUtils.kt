/*
 * Bridges Kotlin suspend code into RxJava: a suspend block becomes a Completable launched in
 * GlobalScope, and suspend transforms run per element inside runBlocking on the io scheduler. The
 * shared exception handler reports coroutine failures to Crashlytics unless their class is listed
 * as ignored.
 */
package com.jalmevel.android.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object CoroutineUtils {
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // The lookup uses the exact runtime class, so subclasses of an ignored exception
                // are still recorded.
                if (!ExcludedExceptions.crashlyticsIgnoredExceptions.contains(exception::class.java)) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }

    fun suspendFunctionAsCompletable(
        suspendFunction: suspend () -> Unit,
    ): Completable = Completable.create { emitter ->
        GlobalScope.launch {
            // Each subscription launches a new coroutine, and any thrown Exception becomes onError
            // instead of escaping.
            try {
                suspendFunction()
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * runBlocking holds the io thread until each element's transform finishes.
     */
    fun <T, R> Single<T>.suspendMap(
        transform: suspend (T) -> R,
    ): Single<R> = map { runBlocking { transform(it) } }
        .subscribeOn(Schedulers.io())

    fun <T, R> Flowable<T>.suspendMap(
        transform: suspend (T) -> R,
    ): Flowable<R> = map { runBlocking { transform(it) } }
        .subscribeOn(Schedulers.io())
}
