/*
 * Filter predicate that keeps only premium events whose eventCode equals 2; all other codes are
 * dropped.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

internal object `MemberTabViewModel$subscribeToComponentClicked$s$1` : (PremiumEvent) -> Boolean {
    override fun invoke(event: PremiumEvent): Boolean {
        return event.eventCode == 2
    }
}
