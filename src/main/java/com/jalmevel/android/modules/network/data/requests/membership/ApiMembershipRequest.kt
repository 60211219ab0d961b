/*
 * Holds the fields of a membership plan request as a Gson-serializable body. Every property is
 * nullable and defaults to null, so callers pass only the named arguments a given call needs.
 */
package com.jalmevel.android.modules.network.data.requests.membership

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse

/**
 * Several Kotlin names differ from their JSON keys: membershipId is sent as planId, and
 * monetaryCost as monetarycost. paymentIntent is private, so only the constructor can set it, and
 * Gson still reads it by reflection. isUpgrade is the only property callers can reassign after
 * construction.
 */
data class ApiMembershipRequest(
        @SerializedName("planId")
        val membershipId: String? = null,
        @SerializedName("nextPlanId")
        val nextPlanId: String? = null,
        @SerializedName("subscriptionId")
        val subscriptionId:String? = null,
        @SerializedName("paymentMethodId")
        val paymentMethodId:String? = null,
        @SerializedName("creditCost")
        val creditCost: Int? = null,
        @SerializedName("monetarycost")
        val monetaryCost: Int? = null,
        @SerializedName("recurring")
        val isRecurring: Boolean? = null,
        @SerializedName("scheduledPlanId")
        val scheduledPlanId: String? = null,
        @SerializedName("stripePromoCode")
        val stripePromoCode: String? = null,
        @SerializedName("isUpgrade")
        var isUpgrade: Boolean? = null,
        @SerializedName("paymentIntent")
        private var paymentIntent: PaymentTransactionErrorResponse.PaymentIntent?= null,
)
