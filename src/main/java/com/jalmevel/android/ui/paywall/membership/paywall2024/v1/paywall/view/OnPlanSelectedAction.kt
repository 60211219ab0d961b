/*
 * Handles a tap on a plan card by storing the card's position as the shared selection and then
 * reporting the plan's handle through viewAction.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.runtime.MutableIntState
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

internal class OnPlanSelectedAction(
    private val selectedCardIndex: MutableIntState,
    private val position: Int,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
    private val plan: MembershipPaywallViewState.PlanUiData,
) : () -> Unit {
    override fun invoke() {
        // Writing the shared index first lets each PlanCardItem that reads it recompose with the
        // new selection.
        selectedCardIndex.intValue = position
        viewAction(
            MembershipPaywallViewAction.OnPlanSelected(
                plan.handle,
            ),
        )
    }
}
