/*
 * True when a present subscription has status "cancelled" and the injected Calendar's time is
 * still before its validUntil.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function

import java.util.Calendar

// subscription is cancelled but is still active
class CancelledStillActiveCheck(private val cal: Calendar) : Function<Optional<UserSubscription>, Boolean> {
    override fun apply(it: Optional<UserSubscription>): Boolean {
        // A null validUntil falls back to 0L, so any Calendar time after the epoch makes this
        // false.
        return (it.isPresent
                && "cancelled" == it.get().status
                && cal.timeInMillis < it.get().validUntil ?: 0L)
    }
}
