/*
 * Maps three banner flags from JSON, where showCharityBanner reads a differently named key.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep these defaults, while an explicit JSON null gives null.
 */
data class HomeBannersSettings(
    @SerializedName("trialBanner")
    var trialBanner: Boolean? = true,
    @SerializedName("familyBanner")
    var familyBanner: Boolean? = true,
    @SerializedName("showCharityBannersExistingUsers")
    var showCharityBanner: Boolean? = false
)
