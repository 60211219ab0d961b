/*
 * Counts the user as a member only when a subscription is present and its status is "active" or
 * "cancelled". The comparison is case-sensitive, and an empty Optional yields false.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal object IsMember : (Optional<UserSubscription>) -> Boolean {
    override operator fun invoke(userSubscription: Optional<UserSubscription>) =
            userSubscription.isPresent &&
                    ("active" == userSubscription.get().status
                            || "cancelled" == userSubscription.get().status)
}
