package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

/**
 * Pays for the membership through Stripe
 */
internal suspend fun confirmPayment(model: MembershipPaywallViewModel) {
    // Always passes withSetupIntent = true, so this path only pays through the setup-intent flow.
    model.payThroughStripe(withSetupIntent = true)
}
