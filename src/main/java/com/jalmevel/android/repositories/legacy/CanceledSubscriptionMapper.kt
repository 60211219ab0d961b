/*
 * Maps an optional membership entity lookup to an Optional subscription with the same logic as
 * ActiveSubscriptionMapper. Present values go through the membership adapter, and absent ones give
 * Optional.empty().
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object CanceledSubscriptionMapper : Function1<OptionalResult<UserMembershipEntity>, Optional<UserSubscription>> {
    override fun invoke(it: OptionalResult<UserMembershipEntity>): Optional<UserSubscription> {
        return if (it.isPresent) {
            // get() is called only on the present branch, after isPresent has been checked.
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToUserMembership(it.get()))
        } else {
            Optional.empty()
        }
    }
}
