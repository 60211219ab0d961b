package com.jalmevel.android.ui.greetingcard.inside

import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Notifies the order change once the handwriting style has been stored.
class GreetingCardInsidePresenterChangeToSmallerFontA12(val outer: GreetingCardInsidePresenterChangeToSmallerFontA1) : Function<Any, SingleSource<out Any>> {

    /**
     * The result of storing the style is ignored; the order uuid is read when this runs.
     */
    override fun apply(ob: Any): SingleSource<out Any> {
        return outer.presenter.orderRepository.notifyOrderChanged(outer.presenter.order.uuid)
    }
}
