/*
 * View model for the cancel-membership container screen, typed on the container's own state, event
 * and action classes. It supplies no starting state, and it ignores every action it is given, so
 * no state or event is emitted from here.
 */
package com.jalmevel.android.ui.cancel_membership.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewAction
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewEvent
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CancelMembershipActivityViewModel @Inject constructor() :
    BaseViewModel<CancelMembershipActivityViewState, CancelMembershipActivityViewEvent, CancelMembershipActivityViewAction>() {

    /**
     * Left null, so this model hands the base class no initial view state.
     */
    override var initViewState: CancelMembershipActivityViewState? =
        null

    /**
     * Empty body: every action posted to this model is dropped.
     */
    override fun postAction(action: CancelMembershipActivityViewAction) {}
}
