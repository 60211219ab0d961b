/*
 * Function object that unwraps the paywall conditions by calling get() on the StorIO Optional,
 * returning a nullable value for Kotlin callers.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal object ExtractPaywallConditions : (Optional<MembershipPlan.PaywallConditions>) -> MembershipPlan.PaywallConditions? {
    override fun invoke(conditions: Optional<MembershipPlan.PaywallConditions>): MembershipPlan.PaywallConditions? {
        return conditions.get()
    }
}
