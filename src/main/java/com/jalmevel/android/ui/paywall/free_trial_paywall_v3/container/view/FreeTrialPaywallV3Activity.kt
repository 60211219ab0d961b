/*
 * Hosts the version-three free-trial paywall container, giving the base activity its navigation
 * graph, nav host id and binding. The view model is built through an injected factory, and the
 * coordinator is injected and set up with the launching intent's extras each time it is read. Once
 * the base creation has run, the coordinator is asked to load Stripe.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityPaywallV3Binding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel.PaywallV3ViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PaywallV3Coordinator
import javax.inject.Inject
import javax.inject.Provider

class FreeTrialPaywallV3Activity :
    BaseActivity<PaywallV3ViewState, PaywallV3ViewEvent, PaywallV3ViewAction, PaywallV3ViewModel, ActivityPaywallV3Binding, PaywallV3Coordinator>() {
    /**
     * Public key strings for other classes to use; no code in this activity reads them.
     */
    companion object {
        const val FREE_TRIAL_OPTIONS = "free_trial_options"
        const val SHOULD_REMOVE_FEATURES = "should_remove_features"
        const val SHOULD_CONTINUE_FLOW = "should_continue_flow"
        const val CLICKED_CLOSE_PAYWALL = "clicked_close_paywall"
        const val CLICKED_NO_THANKS = "clicked_no_thanks"
    }

    override fun getGraph(): Int = R.navigation.nav_paywallv3

    override fun getNavHostId(): Int = R.id.navHostPaywallV3

    @Inject
    lateinit var paywallV3Coordinator: PaywallV3Coordinator

    @Inject
    lateinit var viewModelProvider: Provider<PaywallV3ViewModel.Factory>

    // The view model is built through the injected assisted factory
    @Suppress("UNCHECKED_CAST")
    override val viewModel: PaywallV3ViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The Provider yields a factory and a new view model on each call; the cast is
                // unchecked because a PaywallV3ViewModel is returned whatever modelClass is
                // requested.
                return viewModelProvider.get().create() as T
            }
        }
    }

    /**
     * The getter runs on every access, so each read of coordinator calls init again with the
     * current intent extras, which may be null.
     */
    override val coordinator: PaywallV3Coordinator
        get() = paywallV3Coordinator.apply { init(intent.extras) }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityPaywallV3Binding {
        return ActivityPaywallV3Binding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, and reading coordinator here also runs init with the
        // extras before loadStripe is called.
        coordinator.loadStripe()
    }

    /**
     * Both render callbacks ignore their input, so state and events from the view model change
     * nothing on this screen.
     */
    override fun renderViewState(viewState: PaywallV3ViewState) {}

    override fun renderViewEvent(viewEvent: PaywallV3ViewEvent) {}
}
