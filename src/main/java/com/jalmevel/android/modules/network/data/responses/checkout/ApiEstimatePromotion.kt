package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

/**
 * Represents an estimate promotion
 */
data class ApiEstimatePromotion (
    @SerializedName("value")
    val promoCode: String?,
    @SerializedName("promotionId")
    val uuid: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("parameters")
    val parameters: ApiEstimatePromotionParameters?
)
