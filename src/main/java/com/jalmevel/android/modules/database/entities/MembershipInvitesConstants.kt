/*
 * Table and column names that MembershipInviteEntity's Room annotations read.
 */
package com.jalmevel.android.modules.database.entities

object MembershipInvitesConstants {

    const val TABLE_NAME = "membership_invites"

    /**
     * Primary key column; invites carry no generated id.
     */
    const val MEMBERSHIP_INVITE_UUID = "uuid"
    const val MEMBERSHIP_INVITE_STATUS = "status"
    const val MEMBERSHIP_INVITE_PLAN_UUID = "plan_uuid"
    const val MEMBERSHIP_INVITE_PAYLOAD = "payload"
}
