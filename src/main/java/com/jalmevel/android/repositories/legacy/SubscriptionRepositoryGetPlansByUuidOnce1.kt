package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity

/**
 * A null uuid list yields null rather than an empty list, and duplicate uuids repeat the same
 * plan.
 */
class SubscriptionRepositoryGetPlansByUuidOnce1(val uuids: List<String>?) : (List<MembershipPlanEntity>) -> List<MembershipPlanEntity>? {
    override fun invoke(plans: List<MembershipPlanEntity>): List<MembershipPlanEntity>? {
        // keeps the order of the requested uuids, dropping those without a stored plan
        return uuids?.map { uuid ->
            plans.find { it.uuid == uuid }
        }?.filterNotNull()
    }

}
