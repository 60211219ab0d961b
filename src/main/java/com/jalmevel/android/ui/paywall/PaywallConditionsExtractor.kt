/*
 * Unwraps the paywall conditions held in a storio3 Optional through get();
 * PaywallConditionsPresenceFilter supplies the matching isPresent test.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

object PaywallConditionsExtractor : (Optional<MembershipPlan.PaywallConditions>) -> MembershipPlan.PaywallConditions? {

    override fun invoke(it: Optional<MembershipPlan.PaywallConditions>): MembershipPlan.PaywallConditions? {
        return it.get()
    }
}
