/*
 * Holds a group of membership plans as read from JSON through Gson, where the SerializedName
 * annotations tie each field to a key. The nested Payload carries the group's free-trial flag,
 * default plan and cancellation pack limits, plus optional v2 and v3 sets of text keys.
 */
package com.jalmevel.android.network.entities.server_objects.subscription

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps the value shown here;
 * priority falls back to -1 and plans to an empty list.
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
     * The cancellation credit pack sizes default to a range from 0 to 100000.
     */
    data class Payload(
        @SerializedName("isFreeTrialFlow") val isFreeTrialFlow:Boolean = false,
        @SerializedName("defaultPlanId") val defaultPlanId: String? = "",
        @SerializedName("v2") val v2: PayloadV2? = null,
        @SerializedName("v3") val v3: PayloadV3? = null,
        @SerializedName("cancellationMaxCreditPackSize") val cancellationMaxCreditPackSize: Int? = 100000,
        @SerializedName("cancellationMinCreditPackSize") val cancellationMinCreditPackSize: Int? = 0
    )

    /**
     * benefits holds Benefit entries and defaults to an empty list.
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
     * A smaller variant with only title and subtitle keys.
     */
    data class PayloadV3(
        val titleKey: String? = "",
        val subtitleKey: String? = "")

    data class Benefit(
        val icon: String? = "",
        val title: String? = "",
        val description: String? = ""
    )
}
