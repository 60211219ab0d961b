/*
 * Describes one row of a Room table of membership components and the JSON-shaped payload attached
 * to it. The column names come from MembershipComponentEntityConstants, so queries written
 * elsewhere can use the same strings. Payload is stored in a single column, which Room accepts
 * only through a registered type converter.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.MEMBERSHIP_COMPONENT_HANDLE
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.MEMBERSHIP_COMPONENT_IS_ENABLED
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.MEMBERSHIP_COMPONENT_PAYLOAD
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.MEMBERSHIP_COMPONENT_UUID
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.MEMBERSHIP_COMPONENT_WEIGHT
import com.jalmevel.android.modules.database.entities.MembershipComponentEntityConstants.TABLE_NAME

/**
 * Room never generates the uuid, so every insert must supply one, and a second row with the same
 * uuid collides on the primary key. A row built with only uuid and handle has no payload, a weight
 * of 0 and is disabled.
 */
@Entity(tableName = TABLE_NAME)
data class MembershipComponentEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = MEMBERSHIP_COMPONENT_UUID)
    val uuid: String,

    @ColumnInfo(name = MEMBERSHIP_COMPONENT_HANDLE)
    val handle: String,

    @ColumnInfo(name = MEMBERSHIP_COMPONENT_PAYLOAD)
    val payload: Payload? = null,

    @ColumnInfo(name = MEMBERSHIP_COMPONENT_WEIGHT)
    val weight: Int = 0,

    @ColumnInfo(name = MEMBERSHIP_COMPONENT_IS_ENABLED)
    val isEnabled: Boolean = false
) {
    /**
     * Gson fills these properties by JSON key, so the old keys and the _v2 keys land in separate
     * properties and both may be set. Every parameter has a default, so keys missing from the JSON
     * keep it: {"titleKey":"a"} gives titleKeyLegacy "a", titleKey "", creditAmount 0 and
     * showInPaywall true.
     */
    data class Payload(
        @SerializedName("titleKey")
        val titleKeyLegacy: String? = "",

        @SerializedName("titleKey_v2")
        val titleKey: String? = "",

        @SerializedName("descriptionKey")
        val descriptionKeyLegacy: String? = "",

        @SerializedName("descriptionKey_v2")
        val descriptionKey: String? = "",

        @SerializedName("backgroundImageURL")
        val backgroundImageURL: String? = "",

        @SerializedName("iconImageURL")
        val iconImageURL: String? = "",

        @SerializedName("creditAmount")
        val creditAmount: Int? = 0,

        @SerializedName("componentWeighting")
        val componentWeighting: Int? = 0,

        @SerializedName("showInPaywall")
        val showInPaywall: Boolean = true,

        @SerializedName("dialogTitleKey")
        val dialogTitleKey: String? = "",

        @SerializedName("dialogImageName")
        val dialogImageName: String? = "",

        @SerializedName("dialogMessageKey")
        val dialogMessageKey: String? = "",

        @SerializedName("isFree")
        val isFree: Boolean = false,

        @SerializedName("limit")
        val limit: Int? = 0,

        @SerializedName("validity")
        val validity: Int? = 0,

        @SerializedName("validType")
        val validType: String? = "",

        @SerializedName("freeprints")
        val freeprints: Int? = 0
    )
}
