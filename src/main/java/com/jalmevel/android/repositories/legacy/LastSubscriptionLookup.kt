/*
 * Fills in the active plan of a subscription by looking up its plan id, and returns an absent
 * subscription untouched.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Single
import io.reactivex.SingleSource

internal class LastSubscriptionLookup(private val repository: SubscriptionRepository) : (Optional<UserSubscription>) -> SingleSource<out Optional<UserSubscription>> {

    override fun invoke(userMembership: Optional<UserSubscription>): SingleSource<out Optional<UserSubscription>> {
        // Only a present value is looked up, since the plan mapper calls get() on it; an empty
        // Optional goes straight back without any repository call.
        return if (userMembership.isPresent) {
            repository.getPlanByUuidOnce(userMembership.get().planId)
                    .map(LastSubscriptionPlanMapper(userMembership))
        } else {
            Single.just(userMembership)
        }
    }

}
