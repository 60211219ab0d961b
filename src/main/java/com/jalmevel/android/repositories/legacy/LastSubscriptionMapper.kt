/*
 * Converts an optional membership row read from the database into an optional subscription object,
 * using the membership adapter.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal class LastSubscriptionMapper : (OptionalResult<UserMembershipEntity>) -> Optional<UserSubscription> {

    override fun invoke(it: OptionalResult<UserMembershipEntity>): Optional<UserSubscription> {
        // An absent row yields an empty Optional rather than an exception; only a present row is
        // passed to the adapter.
        return if (it.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it.get()))
        } else Optional.empty()
    }

}
