/*
 * Identifies a trial member: the subscription is present, its status is "active" or "cancelled",
 * and its active plan's payload has isTrial set. A null plan, payload or flag gives false.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal object IsTrialMember : (Optional<UserSubscription>) -> Boolean {
    override operator fun invoke(userSubscription: Optional<UserSubscription>) =
            userSubscription.isPresent &&
                    ("active" == userSubscription.get().status
                            || "cancelled" == userSubscription.get().status)
                    && userSubscription.get().activePlan?.payload?.isTrial == true
}
