/*
 * Models the paywall's two display modes: a collapsed view with the selected plan position and
 * optional elements to show, or an expanded view with a default plan position.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

sealed class FreeTrialPaywallState {

    data class Collapsed(
        val selectedPosition: Int,
        val showTwoPlans: Boolean,
        val showExpandButton: Boolean = true,
        val showDiscountText: Boolean = false,
    ) : FreeTrialPaywallState()

    data class Expanded(
        val defaultPlanPosition: Int,
    ) : FreeTrialPaywallState()
}
