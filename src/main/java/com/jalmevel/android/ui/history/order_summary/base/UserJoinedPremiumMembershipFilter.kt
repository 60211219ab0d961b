package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

/**
 * Keeps only premium events with event code 7 (user joined premium membership).
 */
internal object UserJoinedPremiumMembershipFilter : Function1<PremiumEvent, kotlin.Boolean> {
    /**
     * Premium events with any code other than 7 are dropped.
     */
    override fun invoke(it: PremiumEvent) = it.eventCode == 7
}
