/*
 * Reduces a list of stored membership rows to an optional subscription built from the first row.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal class LastSubscriptionStreamMapper : (List<UserMembershipEntity>) -> Optional<UserSubscription> {

    override fun invoke(it: List<UserMembershipEntity>): Optional<UserSubscription> {
        // Only it[0] is converted, so with rows [a, b] row b is dropped; an empty list gives an
        // empty Optional.
        return if(it.isNotEmpty()) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it[0]))
        } else Optional.empty()
    }

}
