/*
 * Describes one row of a plan's feature list, with text, tooltip and an icon.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model

data class PlanAttributes(
    val iconRes: Int = -1,
    val iconUrl: String = "",
    val text: String,
    val tooltipText: String
)
