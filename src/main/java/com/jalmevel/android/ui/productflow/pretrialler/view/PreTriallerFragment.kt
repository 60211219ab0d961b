/*
 * Shows a selection screen with a membership card and a pay-as-you-go text, and turns taps on them
 * into actions posted to PreTriallerViewModel. The view model is created lazily by a factory that
 * hands back an instance from the injected provider. View states reach renderViewState, and the
 * SetUiData case formats the product price into the pay-as-you-go footer text.
 */
package com.jalmevel.android.ui.productflow.pretrialler.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentPreCheckoutSelectionBinding
import com.jalmevel.android.ui.productflow.pretrialler.viewmodel.PreTriallerViewModel
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewAction
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewEvent
import com.jalmevel.android.ui.productflow.pretrialler.viewstate.PreTriallerViewState
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.toSpanned
import javax.inject.Inject
import javax.inject.Provider

class PreTriallerFragment :
    BaseFragment<PreTriallerViewState, PreTriallerViewEvent, PreTriallerViewAction, PreTriallerViewModel, FragmentPreCheckoutSelectionBinding>() {

    /**
     * Must be injected before viewModel is first read, because the factory calls get() only when
     * the lazy viewModels delegate is first accessed.
     */
    @Inject
    lateinit var viewModelProvider: Provider<PreTriallerViewModel>

    // The view model instance comes from the injected provider
    override val viewModel: PreTriallerViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The requested modelClass is ignored, so every request through this factory
                    // returns a provider instance cast to T.
                    return viewModelProvider.get() as T
                }
            }
        }
    )

    private fun setUiState(data: PreTriallerUiData) {
        // requireView throws if the fragment has no view yet or it was already destroyed.
        val txtMembership = requireView().findViewById<TextView>(R.id.textview_pay_as_go)
        // The price fills the footer resource's format argument, and toSpanned converts the result
        // before it is set.
        val outString = resources.getString(R.string.pre_paywall_footer, data.productPrice)
        txtMembership.text = outString.toSpanned()

    }

    override fun initialiseListeners() {
        binding.cardviewMembershipPay.setOnClickListener {
            // While ClickGuard reports clicks as blocked, the tap is dropped and no action is
            // posted.
            if (!ClickGuard.isClickBlocked()) {
                postAction(PreTriallerViewAction.MembershipSelectionClicked)
            }
        }
        binding.textviewPayAsGo.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(PreTriallerViewAction.PayAsGoSelectionClicked)
            }
        }
    }

    override fun renderViewEvent(viewEvent: PreTriallerViewEvent) {
    }

    override fun initialiseView() {
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPreCheckoutSelectionBinding {
        // No parent is passed to inflate, so the root view is not attached to container here.
        return FragmentPreCheckoutSelectionBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: PreTriallerViewState) {
        when (viewState) {
            is PreTriallerViewState.SetUiData -> setUiState(viewState.preTriallerUiData)
        }

    }
}
