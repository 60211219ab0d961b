/*
 * Picks the membership plan group whose plan id list contains the given plan id.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup

internal class PlanGroupForPlanFinder(private val planId: String) : (List<MembershipPlanGroup>) -> Optional<MembershipPlanGroup> {

    override fun invoke(it: List<MembershipPlanGroup>): Optional<MembershipPlanGroup> {
        // find returns the first matching group or null, and a group whose plansIds is null never
        // matches, because null == true is false.
        return Optional.of(it.find { group -> group.plansIds?.contains(planId) == true })
    }

}
