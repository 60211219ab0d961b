/*
 * Carries a challenge's reward as Gson reads it from JSON, where keys such as value and
 * creditAmount differ from the property names.
 */
package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable, so readers must handle null even where a default is set.
 */
data class ChallengeRewardPayload(

    @SerializedName("value")
    val rewardPayloadValue: Float? = 0F,

    @SerializedName("titleKey")
    var titleKey: String? = "",

    @SerializedName("creditAmount")
    val credits: Int? = 0,

    @SerializedName("creditExpiry")
    var creditExpiry: CreditExpiry? = null,

    @SerializedName("productHandle")
    val rewardProductHandle: String? = "",

    @SerializedName("completedAction")
    val rewardCompletedAction: String? = "",

    @SerializedName("descriptionKey")
    var descriptionKey: String? = "",

    @SerializedName("animationHandle")
    val animationHandle: String? = ""

) : Serializable
