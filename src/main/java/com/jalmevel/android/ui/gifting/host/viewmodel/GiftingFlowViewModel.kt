/*
 * Declares a Hilt-provided view model that binds BaseViewModel to the gifting flow's state, event
 * and action types and takes no injected dependencies.
 */
package com.jalmevel.android.ui.gifting.host.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewAction
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewEvent
import com.jalmevel.android.ui.gifting.host.viewstate.GiftingFlowViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftingFlowViewModel @Inject constructor() :
    BaseViewModel<GiftingFlowViewState, GiftingFlowViewEvent, GiftingFlowViewAction>() {
    /**
     * No initial view state is supplied, so the state starts out as null.
     */
    override var initViewState: GiftingFlowViewState? = null

    override fun postAction(action: GiftingFlowViewAction) {
        TODO("Not yet implemented")
    }
}
