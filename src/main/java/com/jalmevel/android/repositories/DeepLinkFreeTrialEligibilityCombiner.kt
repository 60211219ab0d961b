/*
 * Combines an optional free trial plan group and an optional user membership into a single flag
 * for deep link free trial eligibility.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.BiFunction

object DeepLinkFreeTrialEligibilityCombiner : BiFunction<Optional<MembershipPlanGroup>, Optional<UserSubscription>, Boolean> {

    override fun apply(freeTrialPlanGroup: Optional<MembershipPlanGroup>, userMembership: Optional<UserSubscription>) = when {
        // With no group the result is false, and with a group but no membership it is true.
        freeTrialPlanGroup.isPresent -> when {
            userMembership.isPresent -> when {
                // With both present, the result is false only when the group's default plan id
                // equals the membership's plan id, and true otherwise.
                freeTrialPlanGroup.get().payload?.defaultPlanId == userMembership.get().planId -> false
                else -> true
            }
            else -> true
        }
        else -> false
    }
}
