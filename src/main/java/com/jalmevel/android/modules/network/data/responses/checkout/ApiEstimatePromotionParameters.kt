package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

/**
 * Represents estimate promotion parameters
 */
data class ApiEstimatePromotionParameters (
    @SerializedName("creditAmount")
    val creditAmount: String?
)
