package com.jalmevel.android.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Base of the MVP presenters. The screen binds itself as the view, and subscriptions registered
 * here end when that view is unbound, so none of them calls into a screen that has gone.
 */
abstract class Presenter<V : Any> {

    private var boundView: V? = null

    private val disposables = CompositeDisposable()

    private val subscriptions = CompositeSubscription()

    /**
     * The bound view. Throws IllegalStateException when no view is bound.
     */
    val view: V
        get() = boundView ?: throw IllegalStateException("No view is bound to ${javaClass.simpleName}")

    fun view(): V = view

    open fun bindView(view: V) {
        boundView = view
    }

    /**
     * Ends every subscription registered through disposeOnUnbindView or unsubscribeOnUnbindView,
     * then forgets the view.
     */
    open fun unbindView(view: V) {
        clearSubscriptions()
        boundView = null
    }

    /**
     * Asks the presenter to push its current state to the view again. The default does nothing.
     */
    open fun updateUI() {}

    fun disposeOnUnbindView(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("disposeOnUnbindViewOf")
    fun Disposable.disposeOnUnbindView() {
        disposables.add(this)
    }

    fun unsubscribeOnUnbindView(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /**
     * Ends the registered subscriptions but keeps the view bound. Later registrations still work.
     */
    fun clearSubscriptions() {
        disposables.clear()
        subscriptions.clear()
    }

    /**
     * Records an error that is about to be shown to the user, with its description.
     */
    protected fun reportError(cause: String, throwable: Throwable?) {
        Timber.e(throwable, cause)
    }
}
