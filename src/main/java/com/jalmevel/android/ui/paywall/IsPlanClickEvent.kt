/*
 * Predicate that matches premium bus events whose code marks a plan click and rejects all others.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

internal object IsPlanClickEvent : (PremiumEvent) -> Boolean {

    // 3 is the plan-click event code
    override fun invoke(event: PremiumEvent): Boolean {
        return event.eventCode == 3
    }

}
