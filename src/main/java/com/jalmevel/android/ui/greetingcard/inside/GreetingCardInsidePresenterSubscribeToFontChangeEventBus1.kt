/*
 * Mutable property reference bound to one presenter that reads and writes the presenter's
 * font-change event disposable.
 */
package com.jalmevel.android.ui.greetingcard.inside

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.MutablePropertyReference0Impl

class GreetingCardInsidePresenterSubscribeToFontChangeEventBus1(presenter: GreetingCardInsidePresenter) : MutablePropertyReference0Impl(presenter, GreetingCardInsidePresenter::class.java, "fontChangeEventDisposable", "getFontChangeEventDisposable()Lio/reactivex/disposables/Disposable;", 0) {

    public override fun get(): Any? {
        return (this.receiver as GreetingCardInsidePresenter).fontChangeEventDisposable
    }

    /**
     * The value is cast to a non-null Disposable, so a null value or a value of another type fails
     * the cast.
     */
    public override fun set(value: Any?) {
        (this.receiver as GreetingCardInsidePresenter).fontChangeEventDisposable = value as Disposable
    }

}
