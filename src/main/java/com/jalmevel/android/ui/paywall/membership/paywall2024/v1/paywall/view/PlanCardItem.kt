/*
 * Renders one plan card of a lazy list, marks it selected when its index matches the shared
 * selectedCardIndex, and wires taps to OnPlanSelectedAction.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

internal class PlanCardItem(
    private val viewState: MembershipPaywallViewState,
    private val selectedCardIndex: MutableIntState,
    private val viewAction: (MembershipPaywallViewAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val plan = viewState.plansData[index]
        // Reading intValue here subscribes the item to the selection. When card 2 is tapped, the
        // index becomes 2, so card 2 recomposes as selected and the card selected before
        // recomposes as unselected.
        val isSelected = selectedCardIndex.intValue == index

        // The action is rebuilt if the callback, position or plan changes.
        val onPlanSelected = remember(viewAction, index, plan) {
            OnPlanSelectedAction(
                selectedCardIndex = selectedCardIndex,
                position = index,
                viewAction = viewAction,
                plan = plan,
            )
        }

        MembershipPlanCard(
            plan,
            isSelected,
            onPlanSelected,
        )
    }
}
