/*
 * Gson model of the home banner toggles; missing keys keep the defaults below.
 */
package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

data class HomeBannersSettings (
    @SerializedName(value = "trialBanner")
    var trialBanner: Boolean? = true,
    @SerializedName(value = "familyBanner")
    var familyBanner: Boolean? = true,
    @SerializedName(value = "showCharityBannersExistingUsers")
    var showCharityBanner: Boolean? = false
)
