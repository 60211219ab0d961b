/*
 * Holds one nullable trial flag, which Gson fills from the JSON key given in the annotation.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

data class TrialSettings(
        @SerializedName("showCancelButtonOnlyForSecondHalfPeriod")
        var showCancelButtonOnlyForSecondHalfPeriod: Boolean? = false
)
