/*
 * Hosts the version 3 paywall flow in an activity whose screens come from the nav_paywallv3 graph
 * inside the navHostPaywallV3 container. Hilt injects the coordinator, and viewModels() scopes the
 * view model to this activity. BaseActivity receives the binding, graph, nav host id, view model
 * and coordinator through overrides. On creation the coordinator is initialised with the intent
 * extras, then loadStripe is called.
 */
package com.jalmevel.android.ui.paywall.membership.container.view

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityPaywallV3Binding
import com.jalmevel.android.ui.paywall.membership.container.viewmodel.PaywallV3ViewModel
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewAction
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewEvent
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewState
import com.jalmevel.android.ui.paywall.membership.navigation.PaywallV3Coordinator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FreeTrialPaywallV3Activity : Hilt_FreeTrialPaywallV3Activity() {

    @Inject
    lateinit var paywallV3Coordinator: PaywallV3Coordinator
    private val paywallV3ViewModel: PaywallV3ViewModel by viewModels()

    /**
     * Both render hooks are empty, so this activity itself draws nothing from states or events.
     */
    override fun renderViewState(viewState: PaywallV3ViewState) {
    }

    override fun renderViewEvent(viewEvent: PaywallV3ViewEvent) {
    }

    /**
     * The getter re-runs init with the current intent extras on every access, not just the first
     * one.
     */
    override val coordinator: PaywallV3Coordinator get() = paywallV3Coordinator.apply { init(intent.extras) }

    override val viewModel get() = paywallV3ViewModel

    override fun onCreateBinding(inflater: LayoutInflater): ActivityPaywallV3Binding {
        return ActivityPaywallV3Binding.inflate(inflater)
    }

    /**
     * Together with getNavHostId, this tells the base class which graph to inflate into which
     * container.
     */
    override fun getGraph() = R.navigation.nav_paywallv3

    override fun getNavHostId() = R.id.navHostPaywallV3

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base setup runs first. The coordinator access on the next line then initialises it
        // from the extras before loadStripe is called.
        super.onCreate(savedInstanceState)
        coordinator.loadStripe()
    }

    /**
     * These keys are compile-time string constants, reachable through the class without an
     * instance.
     */
    companion object {
        const val FREE_TRIAL_OPTIONS: String = "free_trial_options"
        const val CLICKED_NO_THANKS: String = "clicked_no_thanks"
        const val CLICKED_CLOSE_PAYWALL: String = "clicked_close_paywall"
        const val SELECTED_PRODUCT_HANDLE: String = "selected_product_handle"
        const val SHOULD_REMOVE_FEATURES: String = "should_remove_features"
        const val SHOULD_CONTINUE_FLOW: String = "should_continue_flow"
    }
}
