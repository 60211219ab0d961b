/*
 * Shows an upsell bottom sheet with two buttons and reacts to events from its view model. Button
 * taps go through a click guard and are posted as actions; the view model answers with events,
 * which renderViewEvent turns into either opening the free trial paywall or closing the sheet. The
 * fragment owns no state of its own: its view model is built from an injected provider and kept in
 * the fragment's own view model store.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentUnlimitedUpsellModalBinding
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.main.unlimited_upsell.viewmodel.UnlimitedUpsellModalViewModel
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewAction
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewEvent
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewState
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import javax.inject.Inject
import javax.inject.Provider

class UnlimitedUpsellModalFragment :
    BaseBottomSheetFragment<
            UnlimitedUpsellModalViewState,
            UnlimitedUpsellModalViewEvent,
            UnlimitedUpsellModalViewAction,
            UnlimitedUpsellModalViewModel,
            FragmentUnlimitedUpsellModalBinding>(
    ) {

    /**
     * Must be injected before the view model is first read, because the lazy factory below calls
     * get() on it at that moment.
     */
    @Inject
    lateinit var mViewModelProvider: Provider<UnlimitedUpsellModalViewModel>

    /**
     * Scoped to this fragment's own store, so the same instance survives configuration changes but
     * is not shared with the hosting activity.
     */
    override val viewModel: UnlimitedUpsellModalViewModel by createViewModelLazy(
        UnlimitedUpsellModalViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            // Builds the view model from the injected provider
            object : ViewModelProvider.Factory {
                /**
                 * The requested modelClass is ignored: whatever class is asked for, the provider's
                 * instance is returned, which only holds because this delegate asks only for
                 * UnlimitedUpsellModalViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    mViewModelProvider.get() as T
            }
        }
    )

    /**
     * Opens the paywall with the default free trial options under the "free_trial_options" extra,
     * then closes the sheet.
     */
    private fun startPaywall() {
        val intent = Intent(activity, FreeTrialPaywallV3Activity::class.java)
        intent.putExtra(
            "free_trial_options",
            FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC
        )

        startActivity(intent)
        // Called after startActivity, so the intent is built and launched from the still-attached
        // host activity before the sheet goes away.
        dismiss()
    }

    override fun initialiseView() {
    }

    override fun initialiseListeners() {
        binding.primaryCta.setOnClickListener {
            // A tap the guard reports as blocked is dropped, so no action reaches the view model
            // for it.
            if (!ClickGuard.isClickBlocked()) {
                postAction(UnlimitedUpsellModalViewAction.OnLearnMoreTapped)
            }
        }
        binding.secondaryCta.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(UnlimitedUpsellModalViewAction.OnDismissTapped)
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUnlimitedUpsellModalBinding {
        // The container is not passed, so the root view is inflated without a parent.
        return FragmentUnlimitedUpsellModalBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: UnlimitedUpsellModalViewState) {
    }

    /**
     * Each event the view model emits maps to one navigation step: opening the paywall or
     * dismissing the sheet.
     */
    override fun renderViewEvent(viewEvent: UnlimitedUpsellModalViewEvent) {
        when (viewEvent) {
            is UnlimitedUpsellModalViewEvent.StartUnlimitedUpsellDialog -> {
                startPaywall()
            }
            is UnlimitedUpsellModalViewEvent.DismissDialog -> {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "UnlimitedUpsellModalFragment"
    }

}
