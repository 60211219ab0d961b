/*
 * Converts a stored membership entity into a user subscription wrapped in an Optional, for use as
 * an RxJava map step.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.MembershipAdapter

import io.reactivex.functions.Function

object ActiveOrCanceledSubscriptionMapper : Function<UserMembershipEntity, Optional<UserSubscription>> {
    /**
     * The result is always wrapped with Optional.of, so this step never emits an empty Optional.
     */
    override fun apply(result: UserMembershipEntity): Optional<UserSubscription> = Optional.of(MembershipAdapter.entityToUserMembership(result))
}
