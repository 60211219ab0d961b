package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every id is nullable because the server may omit it. Every field declares a default, and the id
 * fields default to null, so callers must null-check the id fields.
 */
data class ApiUserMembershipBasic(
    @SerializedName("subscriptionId") val subscriptionId: String? = null,
    @SerializedName("externalSubscriptionId") val externalSubscriptionId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("planId") val planId: String? = null,
    @SerializedName("planHandle") val planHandle: String? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("stripeSubscriptionId") val stripeSubscriptionId: String? = null,
    @SerializedName("isPaymentFailed") val isPaymentFailed: Boolean = false
) : Serializable
