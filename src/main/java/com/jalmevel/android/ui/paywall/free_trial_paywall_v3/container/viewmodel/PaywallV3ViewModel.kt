/*
 * Serves as the container's view model, built with no arguments through the assisted-injection
 * factory the activity calls. It starts with no initial view state, and postAction ignores every
 * action.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel

import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewstate.PaywallV3ViewState

class PaywallV3ViewModel @AssistedInject constructor() :
    BaseViewModel<PaywallV3ViewState, PaywallV3ViewEvent, PaywallV3ViewAction>() {

    /**
     * The factory takes no parameters, so the activity can call create with nothing to pass.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(): PaywallV3ViewModel
    }

    override var initViewState: PaywallV3ViewState? = null

    override fun postAction(action: PaywallV3ViewAction) {

    }
}
