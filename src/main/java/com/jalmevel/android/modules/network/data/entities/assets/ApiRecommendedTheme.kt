/*
 * Pairs a recommended theme's UUID, empty by default, with an optional score that defaults to
 * null.
 */
package com.jalmevel.android.modules.network.data.entities.assets

import com.google.gson.annotations.SerializedName

data class ApiRecommendedTheme(
        @SerializedName("themeUuid")
        val themeUuid: String = "",
        @SerializedName("illustrations")
        val score: Double? = null
)
