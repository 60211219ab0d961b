/*
 * RxJava BiFunction that combines an active and a cancelled subscription into one flag. A present
 * active subscription always gives true. Failing that, a cancelled one gives true only once the
 * injected Calendar's time is past its validUntil.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.BiFunction

import java.util.Calendar

// an active subscription is present,
// or the cancelled subscription's validity date has passed
class ActiveOrCanceledSubscriptionCheck(private val cal: Calendar) : BiFunction<Optional<UserSubscription>, Optional<UserSubscription>, Boolean> {
    override fun apply(activeSubscription: Optional<UserSubscription>, canceledSubscription: Optional<UserSubscription>): Boolean {
        return if (activeSubscription.isPresent) {
            true
        } else if (canceledSubscription.isPresent) {
            // Elvis binds tighter than >, so a null validUntil becomes 0L, and any Calendar time
            // after the epoch then returns true.
            cal.timeInMillis > canceledSubscription.get().validUntil ?: 0L
        } else {
            false
        }
    }
}
