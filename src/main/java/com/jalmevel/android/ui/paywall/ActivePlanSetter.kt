/*
 * Stores the given plan, or null when it is absent, as the active plan of the held membership,
 * then returns that same membership Optional, changed in place.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

class ActivePlanSetter(
    private val userMembership: Optional<UserSubscription>
) : (Optional<MembershipPlan>) -> Optional<UserSubscription> {

    override fun invoke(it: Optional<MembershipPlan>): Optional<UserSubscription> {
        userMembership.get().activePlan = it.orNull()
        return userMembership
    }
}
