/*
 * Lists the user actions the product flow screen can send, as a closed set of ViewAction subtypes;
 * the objects carry no data, and the two data classes each carry one Boolean.
 */
package com.jalmevel.android.ui.productflow

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ProductFlowViewAction : ViewAction {

    object BackClicked : ProductFlowViewAction()

    object OnDoneClicked : ProductFlowViewAction()

    object OnInfoClicked : ProductFlowViewAction()

    data class OnRemovePremiumFeatures(val shouldContinueFlow: Boolean) : ProductFlowViewAction()

    object OnAddressFormDismissed : ProductFlowViewAction()
    object OnTrialPaywallDismissed : ProductFlowViewAction()

    data class OnMembershipPaywallDismissed(val removePaidFeatures: Boolean) : ProductFlowViewAction()
}
