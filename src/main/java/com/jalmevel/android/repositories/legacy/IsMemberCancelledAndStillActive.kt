/*
 * Checks that a present subscription has status "cancelled" and a validUntil later than the
 * injected calendar's time in milliseconds. A null validUntil counts as 0, so it fails whenever
 * that time is positive.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import java.util.Calendar

internal class IsMemberCancelledAndStillActive(private val cal: Calendar) : (Optional<UserSubscription>) -> Boolean {
    override operator fun invoke(userSubscription: Optional<UserSubscription>) =
            userSubscription.isPresent &&
                    "cancelled" == userSubscription.get().status &&
                    (userSubscription.get().validUntil ?: 0L) > cal.timeInMillis
}
