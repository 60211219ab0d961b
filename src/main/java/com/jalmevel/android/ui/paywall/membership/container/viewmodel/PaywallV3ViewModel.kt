/*
 * Ties the paywall container's state, event and action types to BaseViewModel as a Hilt view model
 * with no injected dependencies.
 */
package com.jalmevel.android.ui.paywall.membership.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewAction
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewEvent
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaywallV3ViewModel @Inject constructor(

) : BaseViewModel<PaywallV3ViewState, PaywallV3ViewEvent, PaywallV3ViewAction>() {


    /**
     * Null, so no starting state is provided.
     */
    override var initViewState: PaywallV3ViewState? = null

    /**
     * Empty body, so every posted action is dropped.
     */
    override fun postAction(action: PaywallV3ViewAction) {
    }
}
