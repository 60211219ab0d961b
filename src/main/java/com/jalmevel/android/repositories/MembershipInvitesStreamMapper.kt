/*
 * Converts a list of invite database entities into invite models by handing the whole list to the
 * shared object adapter, for use as an RxJava Function.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipInviteEntity
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

/**
 * Converts to MembershipInviteModel
 */
object MembershipInvitesStreamMapper : Function<List<MembershipInviteEntity>, List<MembershipInviteModel>> {

    override fun apply(it: List<MembershipInviteEntity>): List<MembershipInviteModel> = ObjectTypeAdapters.fromObjectTo(it)

}
