/*
 * Turns an optional invite database row into an optional invite model: a present row is converted
 * through the membership adapter, and an absent one gives an empty Optional.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object MembershipInviteByUuidMapper: Function<OptionalResult<MembershipInviteEntity>, Optional<MembershipInviteModel>> {

    override fun apply(it: OptionalResult<MembershipInviteEntity>): Optional<MembershipInviteModel> {
        // get() is only reached after isPresent confirms a row exists.
        if(it.isPresent) {
            return Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipInvite(it.get()))
        }
        return Optional.empty()
    }

}
