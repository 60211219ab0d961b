/*
 * True only when a subscription is present and its status is exactly "active" or "cancelled"
 * (case-sensitive); an empty Optional gives false.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import io.reactivex.functions.Function

object ActiveOrCancelledSubscriptionPresent: Function<Optional<UserSubscription>, Boolean> {
    override fun apply(it: Optional<UserSubscription>): Boolean {
        return it.isPresent && ("active" == it.get().status || "cancelled" == it.get().status)
    }
}
