/*
 * Holds what one paywall plan card needs to render: display strings, colours, feature rows and the
 * membership plans it stands for.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

data class Plan(
    val title: String,
    val accentText: String,
    val accentTextColor: Int,
    val monthlyPrice: String,
    val annualPrice: String,
    val discountText: String,
    val titleBgBackgroundColor: Int,
    val list: List<PlanAttributes>,
    val isHidden: Boolean = false,
    val annualPriceString: String,
    val preAuthorisationAmount: String,
    val membershipPlan: MembershipPlan,
    val freeTrialPlan: MembershipPlan?,
    val titleWithoutCount: String,
)
