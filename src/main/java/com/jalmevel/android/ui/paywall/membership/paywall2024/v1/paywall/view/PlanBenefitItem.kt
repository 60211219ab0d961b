/*
 * Renders one benefit row of a lazy list by looking up viewState.benefits at the given index and
 * passing it to MembershipPlanBenefitsCard.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState

internal class PlanBenefitItem(
    private val viewState: MembershipPaywallViewState,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val benefit = viewState.benefits[index]
        MembershipPlanBenefitsCard(benefit)
    }
}
