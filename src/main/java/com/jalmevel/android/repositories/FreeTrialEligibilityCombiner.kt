/*
 * Combines an optional free trial plan group, an optional user membership and a sendOrders flag
 * into one free trial eligibility flag.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function3

/**
 * isFlow only matters when the membership is on the group's default plan, and in that case it
 * turns the result into its negation.
 */
class FreeTrialEligibilityCombiner(private val isFlow: Boolean) : Function3<Optional<MembershipPlanGroup>, Optional<UserSubscription>, Boolean, Boolean> {

    override fun apply(freeTrialPlanGroup: Optional<MembershipPlanGroup>,
                       userMembership: Optional<UserSubscription>,
                       sendOrders: Boolean): Boolean {

        // An existing membership only qualifies when it is on the free trial group's default plan and not in a flow
        return when {
            // Example: when sendOrders is true the result is false whatever the other inputs are,
            // and a present group with no membership gives true.
            freeTrialPlanGroup.isPresent && !sendOrders -> when {
                userMembership.isPresent -> when {
                    // A membership on any plan other than the group's default plan gives false.
                    freeTrialPlanGroup.get().payload?.defaultPlanId == userMembership.get().planId -> !isFlow
                    else -> false
                }
                else -> true
            }
            else -> false
        }
    }
}
