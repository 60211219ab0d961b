/*
 * Binds BaseViewModel to the envelope screen's state, event and action types, so
 * GreetingCardEnvelopeFragment can obtain it through viewModels and exchange those types with it.
 */
package com.jalmevel.android.ui.productflow.editor.gc_envelope.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewAction
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewState

class GreetingCardEnvelopeViewModel : BaseViewModel<
    GreetingCardEnvelopeViewState,
    GreetingCardEnvelopeViewEvent,
    GreetingCardEnvelopeViewAction
    >() {

    // No initial state is supplied for this screen.
    override var initViewState: GreetingCardEnvelopeViewState? = null

    override fun postAction(action: GreetingCardEnvelopeViewAction) {
        TODO("Not yet implemented")
    }
}
