/*
 * Reads the default plan id from an optional plan group, giving an empty string when the group,
 * its payload or the id is missing.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import io.reactivex.functions.Function

internal object DefaultPlanIdExtractor : Function<Optional<MembershipPlanGroup>, String> {
    override fun apply(it: Optional<MembershipPlanGroup>) =
        it.orNull()?.payload?.defaultPlanId ?: ""
}
