/*
 * Wraps every incoming plan in a present StorIO Optional, so it can join streams typed on
 * Optional<MembershipPlan>.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

object MembershipPlanToOptionalPlan : Function<MembershipPlan, Optional<MembershipPlan>> {
    override fun apply(it: MembershipPlan): Optional<MembershipPlan> {
        return Optional.of(it)
    }
}
