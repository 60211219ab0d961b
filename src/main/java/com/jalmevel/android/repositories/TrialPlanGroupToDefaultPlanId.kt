/*
 * Reads the default plan id from an optional plan group's payload, returning an empty string when
 * the group, payload or id is missing.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

import io.reactivex.functions.Function

object TrialPlanGroupToDefaultPlanId: Function<Optional<MembershipPlanGroup>, String> {
    override fun apply(it: Optional<MembershipPlanGroup>): String {
        return it.orNull()?.payload?.defaultPlanId ?: ""
    }
}
