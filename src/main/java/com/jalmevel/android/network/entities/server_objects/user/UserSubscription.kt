/*
 * Holds a user's subscription as read from server JSON, with nested types for payments,
 * recurrence, a scheduled plan change, a gift flag and shared seats. Gson fills each annotated
 * field from its JSON key. The status predicates compare the raw status string against the
 * companion constants. Plan objects and the master-account flag are mutable so app code can attach
 * or adjust them after parsing.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.database.entities.CollectionPause
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import java.io.Serializable

/**
 * The property names differ from some JSON keys: externalSubscriptionIdV2 reads
 * "stripeSubscriptionId" and collectionPause reads "pauseCollection". activePlan and
 * isMasterAccount carry no SerializedName, so Gson would match them only by their own field names.
 * Implements Serializable so the whole tree can travel in a Bundle or Intent.
 */
data class UserSubscription(
        @SerializedName("externalSubscriptionId") val externalSubscriptionId: String?,
        @SerializedName("stripeSubscriptionId") val externalSubscriptionIdV2: String?,
        @SerializedName("subscriptionId") val subscriptionId: String?,
        @SerializedName("planId") val planId: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("initialPayment") val initialPayment: Payment?,
        @SerializedName("lastPayment") val lastPayment: Payment?,
        @SerializedName("nextPayment") val nextPayment: Payment?,
        @SerializedName("payload") val payload: Payload?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("recurrence") val recurrence: Recurrence?,
        @SerializedName("billingCycleStartDate") val billingCycleStartDate: Long?,
        @SerializedName("rewardsProcess") val rewardsProcess: ApiUserMembership.RewardsProcess?,
        @SerializedName("pauseCollection") val collectionPause: CollectionPause?,
        @SerializedName("validFrom") val validFrom: Long?,
        @SerializedName("validUntil") val validUntil: Long?,
        @SerializedName("createdAt") val createdAt: Long?,
        @SerializedName("updatedAt") val updatedAt: Long?,
        @SerializedName("isTrialer") val isTrialer: Boolean?,
        @SerializedName("sinceTrialExpire") val sinceTrialExpire: Int?,
        @SerializedName("recurring") var recurring: Boolean = false,
        @SerializedName("cancelAtPeriodEnd") var cancelAtPeriodEnd: Boolean? = false,
        @SerializedName("scheduledPlanChange") val scheduledPlanChange: ScheduledPlanChange?,
        @SerializedName("sharedSubscriptions") val sharedSubscriptions: MutableList<SharedSubscriptions>? = mutableListOf(),
        var activePlan: MembershipPlan? = null,
        var isMasterAccount: Boolean = true
) : Serializable {

    // Treats a cancelled subscription as still a membership. For example, "cancelled" gives true
    // here but false from isActiveOrPastDueMembership. Any other value, including "expired" or a
    // null status, gives false.
    fun isActiveMembership(): Boolean =
            status == STATUS_ACTIVE || status == STATUS_CANCELLED || status == STATUS_PAST_DUE

    // Excludes "cancelled", so a member still inside a cancelled period gives false.
    fun isActiveOrPastDueMembership(): Boolean =
            status == STATUS_ACTIVE || status == STATUS_PAST_DUE

    fun isNotExpired(): Boolean {
        // Accepts the same three statuses as isActiveMembership, so both methods always agree.
        return isActiveOrPastDueMembership() || status == STATUS_CANCELLED
    }

    fun isRecurring(): Boolean? = recurring

    // Describes the billing interval; every field defaults to 0 when absent.
    data class Recurrence(
            @SerializedName("count") var count: Int = 0,
            @SerializedName("months") var months: Int = 0,
            @SerializedName("days") var days: Int = 0
    ) : Serializable

    // Links the current plan and the pending plan by id. toPlanObject has no JSON key and is
    // filled in locally with the resolved target plan.
    data class ScheduledPlanChange(
            @SerializedName("fromPlanId") val fromPlanId: String? = null,
            @SerializedName("toPlanId") val toPlanId: String? = null,
            @SerializedName("scheduledPayment") val scheduledPayment: Payment? = null,
            var toPlanObject: MembershipPlan? = null
    ) : Serializable

    // amount and taxAmount are integers, and billingDate is a Long that defaults to 0 when absent.
    data class Payment(
            @SerializedName("amount") var amount: Int = 0,
            @SerializedName("paymentMethodId") var paymentMethodId: String? = null,
            @SerializedName("paymentGateway") var paymentGateway: String? = null,
            @SerializedName("billingDate") var billingDate: Long = 0,
            @SerializedName("taxAmount") var taxAmount: Int = 0
    ) : Serializable

    // isGift defaults to false when absent.
    data class Payload(
            @SerializedName("isGift") val isGift: Boolean = false
    ) : Serializable


    // Describes one seat shared from the master subscription. Each lifecycle timestamp defaults to
    // 0L, so 0 marks a step that has not happened. addNewSharedAccount has no JSON key, so it is
    // set only locally.
    data class SharedSubscriptions(
            @SerializedName("id") val id: String = "",
            @SerializedName("userId") val userId: String? = "",
            @SerializedName("masterSubscriptionId") val masterSubscriptionId: String = "",
            @SerializedName("payload") val payload: Payload? = null,
            @SerializedName("status") val status: String = "",
            @SerializedName("email") val email: String = "",
            @SerializedName("name") val name: String = "",
            @SerializedName("invitedAt") val invitedAt: Long = 0L,
            @SerializedName("acceptedAt") val acceptedAt: Long = 0L,
            @SerializedName("cancelledAt") val cancelledAt: Long = 0L,
            @SerializedName("removedAt") val removedAt: Long = 0L,
            @SerializedName("rejectedAt") val rejectedAt: Long = 0L,
            @SerializedName("createdAt") val createdAt: Long = 0L,
            @SerializedName("updatedAt") val updatedAt: Long = 0L,
            val addNewSharedAccount: Boolean = false
    ) : Serializable
    // Unlike its sibling types, this class is not Serializable. countryId defaults to -1 when
    // absent.
    data class MasterUser(
            @SerializedName("updatedAt") val updatedAt: Long = 0L,
            @SerializedName("serialId") val serialId: Long = 0L,
            @SerializedName("userId") val userId: String = "",
            @SerializedName("firstName") val firstName: String = "",
            @SerializedName("lastName") val lastName: String = "",
            @SerializedName("email") val email: String = "",
            @SerializedName("countryId") val countryId: Int = -1
    )

    // These status values are the strings the predicates above test against.
    companion object {
        const val STATUS_ACTIVE = "active"
        const val STATUS_CANCELLED = "cancelled"
        const val STATUS_PAST_DUE = "past_due"
        /**
         * None of the predicates in this class checks this value, so an "expired" status makes all
         * three return false.
         */
        const val STATUS_EXPIRED = "expired"
    }
}
