/*
 * Holds a benefit's icon, title and description, mapped from JSON keys by Gson, each defaulting to
 * an empty string.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

data class FreeTrialBenefit(
    @SerializedName(value = "benefitIcon")
    val benefitIcon: String? = "",
    @SerializedName(value = "benefitTitle")
    var benefitTitle: String? = "",
    @SerializedName(value = "benefitDescription")
    var benefitDescription: String? = ""
)
