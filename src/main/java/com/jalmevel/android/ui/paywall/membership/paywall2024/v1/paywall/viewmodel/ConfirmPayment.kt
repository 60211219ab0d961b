package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

/**
 * Pays for the membership through Stripe
 */
internal suspend fun confirmPayment(model: MembershipPaywallViewModel) {
    // Always passes threeDSApprovedPayment = true, so the approved intent id is kept for this payment.
    model.payThroughStripe(threeDSApprovedPayment = true)
}
