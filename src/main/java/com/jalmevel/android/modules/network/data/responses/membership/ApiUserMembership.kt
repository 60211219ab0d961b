/*
 * Gson model of a membership response: each property is bound to a JSON key through
 * @SerializedName, and nested data classes hold the payment, recurrence, rewards-date,
 * shared-subscription, pause and plan-change objects. Every nested type reachable from
 * ApiUserMembership implements Serializable, which Java serialization of a whole instance needs.
 * Nearly all top-level properties are nullable, so callers must handle any key the response leaves
 * out.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * cancelAtPeriodEnd and recurring are var, so they can be changed after parsing. The other
 * top-level properties are val and keep their parsed values.
 */
data class ApiUserMembership(
  @SerializedName("subscriptionId") val subscriptionId: String?,
  @SerializedName("planId") val planId: String?,
  @SerializedName("status") val status: String?,
  @SerializedName("cancelAtPeriodEnd") var cancelAtPeriodEnd: Boolean? =
    false,
  @SerializedName("initialPayment") val initialPayment: Payment?,
  @SerializedName("lastPayment") val lastPayment: Payment?,
  @SerializedName("nextPayment") val nextPayment: Payment?,
  @SerializedName("payload") val payload: Payload?,
  @SerializedName("currency") val currency: String?,
  @SerializedName("recurrence") val recurrence: Recurrence?,
  @SerializedName("billingCycleStartDate") val billingCycleStartDate: Long?,
  @SerializedName("rewardsProcess") val rewardsProcess: RewardsProcess?,
  @SerializedName("validFrom") val validFrom: Long?,
  @SerializedName("validUntil") val validUntil: Long?,
  @SerializedName("createdAt") val createdAt: Long?,
  @SerializedName("updatedAt") val updatedAt: Long?,
  @SerializedName("isTrialer") val isTrialer: Boolean?,
  @SerializedName("sinceTrialExpire") val sinceTrialExpire: Int?,
  @SerializedName("recurring") var recurring: Boolean = false,
  @SerializedName("scheduledPlanChange") val scheduledPlanChange: ScheduledPlanChange?,
  @SerializedName("sharedSubscriptions") val sharedSubscriptions: List<SharedSubscriptions>? = ArrayList(),
  @SerializedName("pauseCollection") val pauseCollection: PauseCollection? = null
) : Serializable {

  /**
   * These constants are candidate values for status. status itself stays a plain String, so a
   * value outside this set is kept unchanged rather than rejected.
   */
  companion object {
    const val STATUS_CANCELLED = "cancelled"
    const val STATUS_ACTIVE = "active"
    const val STATUS_EXPIRED = "expired"
  }

  /**
   * A plan change that holds both the source and target plan ids, plus the payment that goes with
   * the switch.
   */
  data class ScheduledPlanChange(
    @SerializedName("fromPlanId") val fromPlanId: String? = null,
    @SerializedName("toPlanId") val toPlanId: String? = null,
    @SerializedName("scheduledPayment") val scheduledPayment: Payment? = null,
  ) : Serializable

  /**
   * amount and taxAmount are Ints and billingDate is a Long, each defaulting to zero, so a zero
   * value may simply mean the default.
   */
  data class Payment(
    @SerializedName("amount") var amount: Int = 0,
    @SerializedName("paymentMethodId") var paymentMethodId: String? = null,
    @SerializedName("paymentGateway") var paymentGateway: String? = null,
    @SerializedName("billingDate") var billingDate: Long = 0L,
    @SerializedName("taxAmount") var taxAmount: Int = 0
  ) : Serializable

  /**
   * Defaults to false, so a Payload built without arguments reads as not a gift.
   */
  data class Payload(@SerializedName("isGift") val isGift: Boolean = false) : Serializable

  /**
   * count, months and days all default to zero.
   */
  data class Recurrence(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("months") var months: Int = 0,
    @SerializedName("days") var days: Int = 0
  ) : Serializable

  /**
   * Each date is nullable yet defaults to 0L, so code reading these dates may see either null or
   * zero.
   */
  data class RewardsProcess(
    @SerializedName("initialProcessDate") var initialProcessDate: Long? = 0L,
    @SerializedName("lastProcessDate") var lastProcessDate: Long? = 0L,
    @SerializedName("nextProcessDate") var nextProcessDate: Long? = 0L
  ) : Serializable

  data class SharedSubscriptions(
    @SerializedName("id") val id: String = "",
    @SerializedName("userId") val userId: String? = "",
    @SerializedName("masterSubscriptionId") val masterSubscriptionId: String = "",
    @SerializedName("payload") val payload: Payload? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("invitedAt") val invitedAt: Long = 0,
    @SerializedName("acceptedAt") val acceptedAt: Long = 0,
    @SerializedName("cancelledAt") val cancelledAt: Long = 0,
    @SerializedName("removedAt") val removedAt: Long = 0,
    @SerializedName("rejectedAt") val rejectedAt: Long = 0,
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("updatedAt") val updatedAt: Long = 0,
    val addNewSharedAccount: Boolean = false
  ) : Serializable

  /**
   * Both fields default to null.
   */
  data class PauseCollection(
    @SerializedName("resumesAt") val resumesAt: Long? = null,
    @SerializedName("behavior") val behavior: String? = null
  ) : Serializable

  /**
   * Unlike the other nested types, this one does not implement Serializable. countryId defaults to
   * -1, while every other field defaults to zero or an empty string.
   */
  data class MasterUser(
    @SerializedName("updatedAt") val updatedAt: Long = 0L,
    @SerializedName("serialId") val serialId: Long = 0L,
    @SerializedName("userId") val userId: String = "",
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("countryId") val countryId: Int = -1
  )
}
