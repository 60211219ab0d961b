package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Mapping of TrialSettings object from app-settings API
 */
data class TrialSettings(
        @SerializedName("showCancelButtonOnlyForSecondHalfPeriod") var showCancelButtonOnlyForSecondHalfPeriod: Boolean? = false
)
