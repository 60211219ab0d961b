/*
 * Gson model of a group of membership plans, with an optional payload holding display text keys,
 * benefits and cancellation credit-pack bounds; nested classes form the JSON tree below the group.
 */
package com.jalmevel.android.modules.network.data.entities.subscription

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so a key missing
 * from the JSON keeps its default; an explicit JSON null still sets null. plansIds and
 * isFreeTrialGroup are mutable, and Gson reads them under their field names.
 */
data class MembershipPlanGroup(
    @SerializedName("planGroupId") val planGroupId: String = "",
    @SerializedName("handle") val handle: String = "",
    @SerializedName("payload") val payload: Payload? = null,
    @SerializedName("priority") val priority: Int = -1,
    @SerializedName("plans") val plans: List<MembershipPlan>? = ArrayList(),
    var plansIds: List<String>? = emptyList(),
    var isFreeTrialGroup: Boolean = false
) {
    /**
     * When absent, the cancellation bounds are 0 (minimum) and 100000 (maximum).
     */
    data class Payload(
        @SerializedName("isFreeTrialFlow") val isFreeTrialFlow: Boolean = false,
        @SerializedName("defaultPlanId") val defaultPlanId: String? = "",
        @SerializedName("v2") val v2: PayloadV2? = null,
        @SerializedName("v3") val v3: PayloadV3? = null,
        @SerializedName("cancellationMaxCreditPackSize") val cancellationMaxCreditPackSize: Int? = 100000,
        @SerializedName("cancellationMinCreditPackSize") val cancellationMinCreditPackSize: Int? = 0
    )


    data class PayloadV3(
        val titleKey: String? = "",
        val subtitleKey: String? = ""
    )

    /**
     * The keys map by property name, as in PayloadV3.
     */
    data class PayloadV2(
        val titleKey: String? = "",
        val subtitleKey: String? = "",
        val planHeaderKey: String? = "",
        val termsContentKey: String? = "",
        val ctaKey: String? = "",
        val benefits: List<Benefit>? = emptyList()
    )

    /**
     * All fields are nullable, so callers must handle null as well as the empty default.
     */
    data class Benefit(
        val icon: String? = "",
        val title: String? = "",
        val description: String? = ""
    )
}
