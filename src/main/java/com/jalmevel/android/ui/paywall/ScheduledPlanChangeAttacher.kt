/*
 * Sets the loaded plan, or null, as the target plan object of the captured membership's scheduled
 * change, then returns that membership. With no scheduled change nothing is set.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

class ScheduledPlanChangeAttacher(
    private val userMembership: Optional<UserSubscription>
) : (Optional<MembershipPlan>) -> Optional<UserSubscription> {
    override fun invoke(it: Optional<MembershipPlan>): Optional<UserSubscription> {
        userMembership.get().scheduledPlanChange?.toPlanObject = it.orNull()
        return userMembership
    }
}
