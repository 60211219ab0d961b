package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Mapping of Xmas object from app-settings API
 */
data class XmasSettings(
        @SerializedName("startDate") var startDate: Long? = 0,
        @SerializedName("endDate") var endDate: Long? = 0
)
