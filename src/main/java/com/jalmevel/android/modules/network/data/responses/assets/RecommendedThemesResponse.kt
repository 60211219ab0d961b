/*
 * Holds the recommended themes read from the "themes" JSON key; the field stays null when that key
 * is missing.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiRecommendedTheme

import java.util.ArrayList

class RecommendedThemesResponse(
    @SerializedName("themes")
    val themes: ArrayList<ApiRecommendedTheme>? = null
)
