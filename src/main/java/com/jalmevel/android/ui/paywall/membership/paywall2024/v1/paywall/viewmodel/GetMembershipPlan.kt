/*
 * Optionally starts observing membership payment data, then loads the plans for the given handles,
 * preselects the first and writes them into the current view state with the loader and any error
 * cleared. If there is no view state yet, only the selected handle is kept and nothing is shown.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

/**
 * Loads the membership plans for the given handles and updates the view state,
 * optionally subscribing to the membership payment data first
 */
internal suspend fun getMembershipPlan(
    shouldObservePayment: Boolean,
    model: MembershipPaywallViewModel,
    handles: List<String>,
) {
    if (shouldObservePayment) {
        model.subscribeToMembershipPaymentData()
    }

    val membershipPlans = model.subscriptionRepository.getMembershipPlansByHandle(handles)
    // An empty result leaves the selection null.
    model.mSelectedPlan = membershipPlans.firstOrNull()?.handle
    val plans = model.getPlanUiData(membershipPlans)
    model.currentViewState()?.let {
        model.updateViewState(
            viewState =
                it.copy(
                    dismissText = model.dismissText,
                    plans = plans,
                    hidePlansSelector = false,
                    membershipPlans = membershipPlans,
                    displayLoader = false,
                    errorMessage = null,
                    showError = false,
                    plansLoaded = true,
                ),
        )
    }
}
