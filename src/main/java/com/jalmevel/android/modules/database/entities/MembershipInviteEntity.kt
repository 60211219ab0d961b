/*
 * Room entity for one row of membership_invites: a caller-supplied uuid key, a status string, the
 * referenced plan uuid and an optional nested payload, with column names taken from
 * MembershipInvitesConstants.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = MembershipInvitesConstants.TABLE_NAME)
data class MembershipInviteEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = MembershipInvitesConstants.MEMBERSHIP_INVITE_UUID)
    val uuid: String,

    @ColumnInfo(name = MembershipInvitesConstants.MEMBERSHIP_INVITE_STATUS)
    val status: String,

    @ColumnInfo(name = MembershipInvitesConstants.MEMBERSHIP_INVITE_PLAN_UUID)
    val planUuid: String,

    @ColumnInfo(name = MembershipInvitesConstants.MEMBERSHIP_INVITE_PAYLOAD)
    val payload: Payload? = null
) {

    /**
     * SerializedName pins the Gson keys, so renaming these properties leaves the JSON unchanged;
     * either part may be absent.
     */
    data class Payload(
        @SerializedName("sharedSubscription")
        val sharedSubscription: UserMembershipEntity.SharedSubscriptions? = null,
        @SerializedName("masterUser")
        val masterUser: UserMembershipEntity.MasterUser? = null
    )
}
