/*
 * Converts a stored membership entity into an Optional of UserSubscription through the membership
 * adapter. There is no empty branch, so every input gives a present Optional.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object ActiveOrCanceledSubscriptionStreamMapper : Function1<UserMembershipEntity, Optional<UserSubscription>> {
    override fun invoke(it: UserMembershipEntity): Optional<UserSubscription> {
        return Optional.of(
            ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it)
        )
    }
}
