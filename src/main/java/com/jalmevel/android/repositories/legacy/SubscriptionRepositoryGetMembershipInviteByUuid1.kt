/*
 * Turns an optional invite row into an optional MembershipInviteModel, moving from OptionalResult
 * to storio3 Optional.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetMembershipInviteByUuid1 : (OptionalResult<MembershipInviteEntity>) -> Optional<MembershipInviteModel> {
    override fun invoke(entity: OptionalResult<MembershipInviteEntity>): Optional<MembershipInviteModel> {
        // The entity is unwrapped and passed to MembershipAdapter.entityToMembershipInvite only
        // when present; an absent row becomes Optional.empty.
        return if (entity.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipInvite(entity.get()))
        } else {
            Optional.empty()
        }
    }

}
