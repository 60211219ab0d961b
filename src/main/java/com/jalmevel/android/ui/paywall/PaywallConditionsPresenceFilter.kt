/*
 * Predicate that keeps only storio3 Optionals that hold paywall conditions, checked with
 * isPresent; PaywallConditionsExtractor then unwraps them.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

object PaywallConditionsPresenceFilter : (Optional<MembershipPlan.PaywallConditions>) -> Boolean {

    override fun invoke(it: Optional<MembershipPlan.PaywallConditions>): Boolean {
        return it.isPresent
    }
}
