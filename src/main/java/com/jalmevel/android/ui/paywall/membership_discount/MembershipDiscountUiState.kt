/*
 * Describes a membership discount paywall screen's state as a sealed hierarchy whose single case
 * carries titles, call-to-action texts, trial benefits and terms text.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

sealed class MembershipDiscountUiState {
    /**
     * Every field defaults to empty, so MembershipDiscountData() gives a complete blank state.
     */
    data class MembershipDiscountData(
        val introPageTitle: String = "",
        val paywallPageTitle: String = "",
        val paywallPageSubtitle: String = "",
        val subtitle: String = "",
        val ctaText: String = "",
        val ctaCheckoutText: String = "",
        val benefits: List<MembershipPlan.FreeTrialBenefit> = emptyList(),
        val discountTcs: String = "",
    ) : MembershipDiscountUiState()
}
