/*
 * Fills derived fields of a plan group in place and returns the same instance.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import io.reactivex.functions.Function

object MembershipPlanGroupMapper: Function<MembershipPlanGroup, MembershipPlanGroup> {
    override fun apply(it: MembershipPlanGroup): MembershipPlanGroup {
        // map and include plan ids
        it.plansIds = it.plans?.filter {
            // Plans whose subscriptionId is null or empty are dropped, and a null plans list
            // yields an empty plansIds.
            !it.subscriptionId.isNullOrEmpty()
        }?.map {
            it.subscriptionId!!
        }?.toList() ?: emptyList()
        // This is false when payload or its flag is null.
        it.isFreeTrialGroup = it.payload?.isFreeTrialFlow == true
        return it
    }
}
