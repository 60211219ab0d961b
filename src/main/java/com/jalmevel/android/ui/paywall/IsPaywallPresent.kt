/*
 * Predicate object that is true when the StorIO Optional holds paywall conditions; it only reads
 * isPresent and never unwraps the value, so it works on an empty Optional.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal object IsPaywallPresent : (Optional<MembershipPlan.PaywallConditions>) -> Boolean {
    override fun invoke(conditions: Optional<MembershipPlan.PaywallConditions>): Boolean {
        return conditions.isPresent
    }
}
