/*
 * Display strings for one plan option; billingPrice is required, while the other fields default to
 * empty or false.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import android.text.Spanned

data class PlanTexts(
    val title: String = "",
    val monthlyPrice: String = "",
    val billingPrice: Spanned,
    val isDefaultPlan:Boolean = false,
    val discountText: String = ""
)
