/*
 * Holds the family plans paywall screen state as a sealed hierarchy, with one data variant
 * carrying the header, how-it-works, sharing, comparison, floating button and policy texts plus
 * the FAQ entries and perks.
 */
package com.jalmevel.android.ui.family_plan.paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.ui.common.adapters.ExpandableCellData

/**
 * Because the class is sealed, a when over this state needs no else branch while this is its only
 * subtype.
 */
sealed class FamilyPlansPaywallUiState {

    /**
     * Text fields are nullable but default to empty strings, so a state built without arguments
     * shows blank text rather than null. Both lists default to empty, so a missing FAQ or perks
     * list shows no rows, and copy() can swap single fields.
     */
    data class FamilyPlanPaywallState(
        val headerTitle: String? = "",
        val headerSubtitle: String? = "",
        val howItWorksTitle: String? = "",
        val howItWorksSubtitle: String? = "",
        val howItWorksSecondSubtitle: String? = "",
        val shareTitle: String? = "",
        val shareCta: String? = "",
        val shareText: String? = "",
        val collageSubtitle: String? = "",
        val comparisonTitle: String? = "",
        val perksDataTitle: String? = "",
        val comparisonSubtitle: String? = "",
        val comparisonIndividualTitle: String? = "",
        val comparisonFamilyPlanTitle: String? = "",
        val comparisonIndividualSubtitle: String? = "",
        val comparisonFamilyPlanSubtitle: String? = "",
        val comparisonFamilyPlanDiscount: String? = "",
        val floatingButtonTitle: String? = "",
        val floatingButtonSubtitle: String? = "",
        val floatingButtonCta: String? = "",
        val policyTitle: String? = "",
        val policySubtitle: String? = "",
        val faqData: List<ExpandableCellData> = arrayListOf(),
        val perksData: List<MembershipPlanGroup.Benefit> = emptyList()
    ) : FamilyPlansPaywallUiState()

}
