package com.jalmevel.android.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Base of the MVP presenters. The screen binds itself as the view, and subscriptions registered
 * here end when that view is unbound, so none of them calls into a screen that has gone.
 */
abstract class Presenter<V : Any> {

    private var view: V? = null

    private val disposables = CompositeDisposable()

    private val subscriptions = CompositeSubscription()

    open fun bindView(view: V) {
        this.view = view
    }

    /**
     * Ends every subscription registered through disposeOnUnbindView or unsubscribeOnUnbindView,
     * then forgets the view.
     */
    open fun unbindView(view: V) {
        clearSubscriptions()
        this.view = null
    }

    /**
     * The bound view. Throws IllegalStateException when no view is bound.
     */
    fun view(): V = view ?: throw IllegalStateException("No view is bound to ${javaClass.simpleName}")

    fun disposeOnUnbindView(disposable: Disposable) {
        disposables.add(disposable)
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
}
