/*
 * Bound mutable property reference to a presenter's templateChangeEventDisposable. get reads that
 * property and set writes it on the presenter given to the constructor. set casts its value to
 * Disposable, so it needs a non-null Disposable, and any other value fails the cast.
 */
package com.jalmevel.android.ui.greetingcard.inside

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.MutablePropertyReference0Impl

class TemplateChangeEventDisposableReference(presenter: GreetingCardInsidePresenter) : MutablePropertyReference0Impl(presenter, GreetingCardInsidePresenter::class.java, "templateChangeEventDisposable", "getTemplateChangeEventDisposable()Lio/reactivex/disposables/Disposable;", 0) {
    override fun get(): Any? {
        return (receiver as GreetingCardInsidePresenter).templateChangeEventDisposable
    }

    override fun set(value: Any?) {
        (receiver as GreetingCardInsidePresenter).templateChangeEventDisposable = value as Disposable
    }
}
