/*
 * Holds the paywall's display strings and a subtitle-decoration flag, each defaulting to empty or
 * false so callers can set only some fields.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

data class FreeTrialPaywallTexts(
    val title: String = "",
    val subTitle: String = "",
    val otherPlansButton: String = "",
    val termsTitle: String = "",
    val termsContent: String = "",
    val startCTA: String = "",
    val showSubtitleDecoration: Boolean = false,
)
