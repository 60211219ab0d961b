/*
 * Converts only the first stored membership row into an optional user subscription, so the list's
 * order decides which row is used; an empty list yields an empty Optional.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object LastSubscriptionStreamMapper :
		Function<List<UserMembershipEntity>, Optional<UserSubscription>> {
	override fun apply(it: List<UserMembershipEntity>): Optional<UserSubscription> {
		if (it.isNotEmpty()) {
			return Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(
					it[0]))
		}
		return Optional.empty()
	}
}
