/*
 * Pulls serverMonetaryCost from an optional plan, giving null when the plan or its cost is absent.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

internal object MonetaryCostExtractor : Function<Optional<MembershipPlan>, Int?> {
    override fun apply(it: Optional<MembershipPlan>) = it.orNull()?.serverMonetaryCost
}
