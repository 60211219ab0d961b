/*
 * Treats a subscription as active only when one is present and its status is exactly "active" or
 * "cancelled". An empty Optional yields false.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal object HasActiveSubscriptionStream : (Optional<UserSubscription>) -> Boolean {
    override operator fun invoke(membershipPlan: Optional<UserSubscription>) =
            membershipPlan.isPresent && ("active" == membershipPlan.get().status || "cancelled" == membershipPlan.get().status)
}
