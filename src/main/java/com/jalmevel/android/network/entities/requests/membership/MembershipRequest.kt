/*
 * Holds the data for a membership plan change as a body mapped by Gson. Every field is optional
 * and defaults to null, so callers set only what one request needs.
 */
package com.jalmevel.android.network.entities.requests.membership

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: membershipId maps to planId and monetaryCost to
 * monetarycost. The mutable isUpgrade has no annotation, so it keeps its own name.
 */
data class MembershipRequest(
    @SerializedName("planId")
    val membershipId: String? = null,
    @SerializedName("nextPlanId")
    val nextPlanId: String? = null,
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
    @SerializedName("creditCost")
    val creditCost: Int? = null,
    @SerializedName("monetarycost")
    val monetaryCost: Int? = null,
    @SerializedName("recurring")
    val isRecurring: Boolean? = null,
    @SerializedName("scheduledPlanId")
    val scheduledPlanId: String? = null,
    var isUpgrade: Boolean? = null
)
