/*
 * Converts an optional stored membership row into an optional user subscription via the membership
 * adapter; an absent row yields an empty Optional instead of null.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object LastSubscriptionMapper :
		Function<OptionalResult<UserMembershipEntity>, Optional<UserSubscription>> {
	override fun apply(it: OptionalResult<UserMembershipEntity>): Optional<UserSubscription> {
		// The input is the database OptionalResult, not a storio Optional.
		if (it.isPresent) {
			return Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(
					it.get()))
		}
		return Optional.empty()
	}
}
