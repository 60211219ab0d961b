/*
 * Passes only premium events whose event code is 2 and drops every other code.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

object PremiumClickedEventFilter : (PremiumEvent) -> Boolean {
    override fun invoke(event: PremiumEvent): Boolean {
        return event.eventCode == 2
    }
}
