/*
 * Reduces a list of stored membership entities from a stream to an optional user subscription
 * built from the first entity.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.MembershipAdapter

import io.reactivex.functions.Function

object ActiveSubscriptionStreamMapper : Function<List<UserMembershipEntity>, Optional<UserSubscription>> {
    override fun apply(result: List<UserMembershipEntity>): Optional<UserSubscription> = when {
        // Only index 0 is converted, so with two rows the second is dropped, and an empty list
        // gives an empty Optional.
        result.isNotEmpty() -> Optional.of(MembershipAdapter.entityToUserMembership(result[0]))
        else -> Optional.empty()
    }
}
