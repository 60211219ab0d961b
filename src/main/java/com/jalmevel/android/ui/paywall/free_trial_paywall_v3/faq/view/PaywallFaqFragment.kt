/*
 * Shows FAQ text in a bottom sheet. The view model comes from the injected provider through a
 * fragment-scoped factory, and it pushes FaqText states that renderViewState writes into the body
 * view. The minimize button dismisses the sheet unless ClickGuard blocks the click. The provider
 * must be injected before viewModel is first read, because the factory only calls it on that first
 * access.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentPaywallFaqBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewState
import javax.inject.Inject
import javax.inject.Provider

class PaywallFaqFragment : BaseBottomSheetFragment<
    PaywallFaqViewState,
    PaywallFaqViewEvent,
    PaywallFaqViewAction,
    PaywallFaqViewModel,
    FragmentPaywallFaqBinding,
>() {

    @Inject
    lateinit var viewModelProvider: Provider<PaywallFaqViewModel>

    // The view model is scoped to this fragment and created through the injected provider
    override val viewModel: PaywallFaqViewModel by createViewModelLazy(
        PaywallFaqViewModel::class,
        { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory ignores modelClass and always returns
                 * a PaywallFaqViewModel. It only holds because the delegate asks for that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelProvider.get() as T
            }
        },
    )

    /**
     * The container is not passed to inflate, so the root is inflated without a parent.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPaywallFaqBinding.inflate(inflater)

    override fun initialiseView() {
    }

    override fun initialiseListeners() {
        binding.minimize.setOnClickListener {
            // A blocked click does nothing, so the sheet stays open.
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }
    }

    override fun renderViewState(viewState: PaywallFaqViewState) {
        // FaqText is the only state handled here, and it delegates to handleFaqText.
        when (viewState) {
            is PaywallFaqViewState.FaqText -> handleFaqText(viewState.text)
        }
    }

    override fun renderViewEvent(viewEvent: PaywallFaqViewEvent) {
    }

    private fun handleFaqText(text: String) {
        // The string goes through toSpanned before display, so the body gets spanned text rather
        // than the raw string.
        binding.body.text = text.toSpanned()
    }
}
