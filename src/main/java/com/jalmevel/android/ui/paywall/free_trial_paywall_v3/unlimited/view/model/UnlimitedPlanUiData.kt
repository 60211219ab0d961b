/*
 * Holds one plan's display strings, with mutable popular and selected flags and optional
 * remaining-time text that defaults to null.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model

data class UnlimitedPlanUiData(
    val uuid: String,
    val title: String,
    val price: String,
    val period: String,
    val subtitle: String,
    var offerRemainingTime: String? = null,
    var isPopular: Boolean,
    var isSelected: Boolean
)
