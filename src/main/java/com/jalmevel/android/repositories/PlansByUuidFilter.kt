/*
 * Picks plans in the order of the given uuid list rather than the input order.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity

import io.reactivex.functions.Function

class PlansByUuidFilter(private val uuids: List<String>?) : Function<List<MembershipPlanEntity>, List<MembershipPlanEntity?>?> {
    override fun apply(plans: List<MembershipPlanEntity>): List<MembershipPlanEntity?>? {
        // The first match per uuid wins and unknown uuids are dropped. A repeated uuid repeats its
        // plan, and a null uuid list yields null.
        return uuids?.map { uuid -> plans.firstOrNull { it.uuid == uuid } }
                ?.filterNotNull()
    }
}
