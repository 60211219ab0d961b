/*
 * Holds nullable start and end Long values bound by Gson, each defaulting to zero.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

data class XmasSettings(
        @SerializedName("startDate")
        var startDate: Long? = 0,
        @SerializedName("endDate")
        var endDate: Long? = 0
)
