/*
 * Converts an optional stored membership entity into an optional user subscription for an RxJava
 * map step, so that a missing entity becomes an empty Optional instead of an error.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.MembershipAdapter

import io.reactivex.functions.Function

object ActiveSubscriptionMapper : Function<OptionalResult<UserMembershipEntity>, Optional<UserSubscription>> {
    /**
     * Example: a lookup with no row has isPresent false and gives an empty Optional, while a found
     * row is converted by MembershipAdapter.
     */
    override fun apply(result: OptionalResult<UserMembershipEntity>): Optional<UserSubscription> = when {
        result.isPresent -> Optional.of(MembershipAdapter.entityToUserMembership(result.get()))
        else -> Optional.empty()
    }
}
