package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

/**
 * Predicate for the premium event stream; other codes are dropped.
 */
object ComponentClickedEventFilter : (PremiumEvent) -> Boolean {
    // Event code 2 marks a component click
    override fun invoke(event: PremiumEvent): Boolean = event.eventCode == 2
}
