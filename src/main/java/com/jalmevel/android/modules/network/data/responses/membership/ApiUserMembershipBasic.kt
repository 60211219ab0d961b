package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every id is nullable because the server may omit it. Only status and isPaymentFailed declare
 * defaults, so callers must null-check the id fields.
 */
data class ApiUserMembershipBasic(
    @SerializedName("subscriptionId") val subscriptionId: String?,
    @SerializedName("externalSubscriptionId") val externalSubscriptionId: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("planId") val planId: String?,
    @SerializedName("planHandle") val planHandle: String?,
    @SerializedName("status") val status: String = "",
    @SerializedName("stripeSubscriptionId") val stripeSubscriptionId: String?,
    @SerializedName("isPaymentFailed") val isPaymentFailed: Boolean = false
) : Serializable
