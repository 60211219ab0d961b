/*
 * Wraps themes read from the "themes" key; an absent key leaves the default empty list.
 */
package com.jalmevel.android.network.entities.responses.blocks

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme

data class ApiThemesResponse(
    @SerializedName("themes")
    val themes: List<ApiTheme> = emptyList(),
)
