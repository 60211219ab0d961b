/*
 * Predicate that passes only premium events whose eventCode equals 3.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

object PremiumEventCodeFilter : (PremiumEvent) -> Boolean {

    override fun invoke(event: PremiumEvent): Boolean {
        return event.eventCode == 3
    }
}
