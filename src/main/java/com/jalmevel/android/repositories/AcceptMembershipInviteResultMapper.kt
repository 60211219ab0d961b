/*
 * Maps any list of membership plans, even an empty one, to true as a success flag.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

object AcceptMembershipInviteResultMapper : Function<List<MembershipPlan>, Boolean> {
    override fun apply(plans: List<MembershipPlan>) = true
}
