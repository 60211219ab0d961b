/*
 * Provides the screen fragment for the greeting card envelope step by wiring BaseFragment to this
 * screen's state, event and action types, its view model and its view binding. The base class is
 * left to drive the lifecycle, calling the overrides below.
 */
package com.jalmevel.android.ui.productflow.editor.gc_envelope.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentGreetingCardEnvelopeBinding
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewmodel.GreetingCardEnvelopeViewModel
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewAction
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_envelope.viewstate.GreetingCardEnvelopeViewState

class GreetingCardEnvelopeFragment :
    BaseFragment<
        GreetingCardEnvelopeViewState,
        GreetingCardEnvelopeViewEvent,
        GreetingCardEnvelopeViewAction,
        GreetingCardEnvelopeViewModel,
        FragmentGreetingCardEnvelopeBinding
        >() {

    // Scoped to this fragment by the viewModels delegate, so it survives configuration changes and
    // is created on first access.
    override val viewModel by viewModels<GreetingCardEnvelopeViewModel>()

    // The container is not passed to inflate, so the binding root is created unattached.
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGreetingCardEnvelopeBinding =
        FragmentGreetingCardEnvelopeBinding.inflate(inflater)

    override fun initialiseListeners() {}

    override fun initialiseView() {}

    override fun renderViewState(viewState: GreetingCardEnvelopeViewState) {}

    override fun renderViewEvent(viewEvent: GreetingCardEnvelopeViewEvent) {}
}
