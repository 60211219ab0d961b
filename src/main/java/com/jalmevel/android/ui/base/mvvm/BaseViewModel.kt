/*
 * Gives view models one place to hold Rx subscriptions and a coroutine exception handler.
 * Subscriptions passed to addDisposable are disposed when the view model is cleared. The handler
 * records uncaught coroutine exceptions in Crashlytics.
 */
package com.jalmevel.android.ui.base.mvvm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.utils.ExcludedExceptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Only acts on coroutines whose context includes it, for example when passed to launch.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Matches the exact class only, so subclasses of an ignored exception are still
            // recorded.
            if (!ExcludedExceptions.crashlyticsIgnoredExceptions.contains(exception::class.java)) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

    }

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun clearDisposables() {
        // Disposes all held subscriptions but keeps the container usable for later additions.
        compositeDisposable.clear()
    }

    override fun onCleared() {
        clearDisposables()
    }

}
