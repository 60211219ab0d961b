package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: passes the plans on, whatever the result.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions7Part4(val plans: ArrayList<MembershipPlan>) :
    Function1<Boolean, ArrayList<MembershipPlan>> {
    /**
     * The Boolean is ignored. This always returns the plans given at construction.
     */
    override fun invoke(it: Boolean): ArrayList<MembershipPlan> {
        return plans
    }
}
