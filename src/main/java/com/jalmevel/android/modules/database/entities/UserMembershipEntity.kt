/*
 * Maps one user membership to a row of the Room table user_membership, with scalar fields as plain
 * columns and the nested payment, payload, sharing, plan-change, rewards and pause objects each
 * held in a single column. Room can only store those nested types through type converters
 * registered elsewhere in the database setup. The nested data classes carry Gson key names, so
 * their JSON form stays fixed even if Kotlin properties are renamed.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_membership")
data class UserMembershipEntity(
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    val uuid: String,

    @ColumnInfo(name = "plan_uuid")
    val planUuid: String,

    @ColumnInfo(name = "external_uuid")
    val externalUuid: String? = null,

    @ColumnInfo(name = "status")
    val status: String,

    @ColumnInfo(name = "initial_payment")
    val initialPayment: Payment? = null,

    @ColumnInfo(name = "last_payment")
    val lastPayment: Payment? = null,

    @ColumnInfo(name = "next_payment")
    val nextPayment: Payment? = null,

    @ColumnInfo(name = "payload")
    val payload: Payload? = null,

    @ColumnInfo(name = "shared_memberships")
    val sharedMemberships: List<SharedSubscriptions> = ArrayList(),

    @ColumnInfo(name = "scheduled_plan_change")
    val scheduledPlanChange: ScheduledPlanChange? = null,

    @ColumnInfo(name = "billing_cycle_start")
    val billingDate: Long = 0,

    @ColumnInfo(name = "rewards_process")
    val rewardsProcess: RewardsProcess? = null,

    @ColumnInfo(name = "pause_collection")
    val collectionPause: CollectionPause? = null,

    @ColumnInfo(name = "is_recurring")
    val isRecurring: Boolean,

    @ColumnInfo(name = "is_master_account")
    val isMasterAccount: Boolean,

    @ColumnInfo(name = "valid_from")
    val validFrom: Long = 0,

    @ColumnInfo(name = "valid_until")
    val validUntil: Long = 0,

    @ColumnInfo(name = "created_at")
    val createdAt: Long = 0,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = 0,

    @ColumnInfo(name = "is_trailer")
    val isTrailer: Boolean = false,

    @ColumnInfo(name = "since_trial_expire")
    val sinceTrailExpire: Int = 0
) {

    // This is declared in the body with @Ignore, so Room never stores it, and the data class's
    // equals, hashCode and copy leave it out. It is null on every loaded row until the caller sets
    // it.
    @Ignore
    var userMembershipPlan: MembershipPlanEntity? = null

    // Every parameter has a default, so Kotlin gives this class a no-arg constructor and a missing
    // JSON key keeps its default value.
    data class Payload(
        @SerializedName("isGift")
        val isGift: Boolean = false,

        @SerializedName("currency")
        val currency: String? = null
    )

    // Unlike the other nested classes, the fields here are var, so a Payment held by an entity can
    // be changed in place without copying the entity.
    data class Payment(
        @SerializedName("amount")
        var amount: Int = 0,

        @SerializedName("paymentMethodId")
        var paymentMethodId: String? = null,

        @SerializedName("paymentGateway")
        var paymentGateway: String? = null,

        @SerializedName("billingDate")
        var billingDate: Long = 0,

        @SerializedName("taxAmount")
        var taxAmount: Int = 0
    )

    // This reuses Payload for each shared member. The timestamp fields default to 0 when their
    // JSON key is absent.
    data class SharedSubscriptions(
        @SerializedName("id")
        val id: String = "",

        @SerializedName("userId")
        val userId: String = "",

        @SerializedName("masterSubscriptionId")
        val masterSubscriptionId: String = "",

        @SerializedName("payload")
        val payload: Payload? = null,

        @SerializedName("status")
        val status: String = "",

        @SerializedName("email")
        val email: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("invitedAt")
        val invitedAt: Long = 0,

        @SerializedName("acceptedAt")
        val acceptedAt: Long = 0,

        @SerializedName("cancelledAt")
        val cancelledAt: Long = 0,

        @SerializedName("removedAt")
        val removedAt: Long = 0,

        @SerializedName("rejectedAt")
        val rejectedAt: Long = 0,

        @SerializedName("createdAt")
        val createdAt: Long = 0,

        @SerializedName("updatedAt")
        val updatedAt: Long = 0
    )

    // Both plan ids and the payment may be null when the JSON omits them.
    data class ScheduledPlanChange(
        @SerializedName("fromPlanId")
        val fromPlanId: String? = null,

        @SerializedName("toPlanId")
        val toPlanId: String? = null,

        @SerializedName("scheduledPayment")
        val scheduledPayment: Payment? = null
    )

    // Strings default to empty and countryId defaults to -1 when their keys are missing.
    data class MasterUser(
        @SerializedName("updatedAt")
        val updatedAt: Long = 0,

        @SerializedName("serialId")
        val serialId: Long = 0,

        @SerializedName("userId")
        val userId: String = "",

        @SerializedName("firstName")
        val firstName: String = "",

        @SerializedName("lastName")
        val lastName: String = "",

        @SerializedName("email")
        val email: String = "",

        @SerializedName("countryId")
        val countryId: Int = -1
    )
}
