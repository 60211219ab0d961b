/*
 * Reacts to a newly chosen handwriting style. It posts the style on the presenter's handwriting
 * bus, moves the presenter's current style into the previous-style holder, makes the new style
 * current, and then persists the style for the order before chaining to the order-changed
 * notification.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBusEvent

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class GreetingCardInsidePresenterChangeToSmallerFontA1(val presenter: GreetingCardInsidePresenter, val greetingCardRepository: GreetingCardRepository) : Function<HandwritingStyle, SingleSource<out Any>> {

    override fun apply(handwritingStyle: HandwritingStyle): SingleSource<out Any> {
        // Event code 0 is the code that the
        // GreetingCardInsidePresenterSubscribeToFontChangeEventBus2 filter lets through.
        presenter.handwritingBus.post(HandwritingBusEvent(0, handwritingStyle))
        val previous = presenter.currentHandwritingStyle.value
        // The previous style is recorded only when a current style already exists, so the first
        // choice leaves the previous holder untouched.
        if (previous != null) presenter.previousHandwritingStyle.onNext(previous as HandwritingStyle)
        presenter.currentHandwritingStyle.onNext(handwritingStyle)
        return greetingCardRepository.setHandwritingStyleForOrder(presenter.order, handwritingStyle).flatMap(GreetingCardInsidePresenterChangeToSmallerFontA12(this))
    }
}
