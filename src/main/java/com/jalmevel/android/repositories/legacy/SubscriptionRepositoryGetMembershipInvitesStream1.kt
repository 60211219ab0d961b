/*
 * Converts a list of stored invite entities into MembershipInviteModel objects by passing the
 * whole list to ObjectTypeAdapters.fromObjectTo, as a function object.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetMembershipInvitesStream1 : (List<MembershipInviteEntity>) -> List<MembershipInviteModel> {
    override fun invoke(it: List<MembershipInviteEntity>): List<MembershipInviteModel> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }

}
