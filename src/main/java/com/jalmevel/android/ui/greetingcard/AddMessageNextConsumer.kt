/*
 * Moves the greeting card from the message step to the address step when a controls event arrives.
 * Card text that fails the ISO Latin-1 check is rejected by posting GreetingCardEvent(35), unless
 * the handwriting style is Montserrat_Light_TTF. Otherwise the view switches the controls flow,
 * runs the MESSAGE-to-ADDRESS transition, and the presenter enters the ENVELOPE state.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.repositories.handwriting.HandwritingInputGreetingCard
import com.jalmevel.android.repositories.handwriting.HandwritingTextPreparer
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.greetingcard.transitions.GCStates

import io.reactivex.functions.Consumer

class AddMessageNextConsumer(val presenter: GreetingCardPresenter) : Consumer<ControlsEvent> {
    override fun accept(event: ControlsEvent) {
        // The !! calls throw if gcOrder or its baseCard is null; the style check below also needs
        // handwritingStyle.
        val card =
            HandwritingInputGreetingCard(presenter.gcOrder!!.baseCard!!)
        val processor = HandwritingTextPreparer(card)
        if (!processor.isValidISOLatin1 && presenter.gcOrder!!.baseCard!!.handwritingStyle!!.styleId != "Montserrat_Light_TTF") {
            presenter.bus.post(GreetingCardEvent(35))
            return
        }
        presenter.view.setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
        presenter.view.doTransition(
            GCStates.MESSAGE,
            GCStates.ADDRESS,
            AddMessageNextRunnable(this)
        )
        presenter.state = GreetingCardState.ENVELOPE
        presenter.view.setCurrentState(presenter.state)
    }
}
