/*
 * Gson-mapped response holding a list of theme events, each with event, time, id and optional
 * theme.
 */
package com.jalmevel.android.network.entities.responses.blocks

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme

data class ApiThemesUpdatesResponse(
    @SerializedName("themeEvents") val themeEvents: List<ThemeEvent> = emptyList(),
) {
    /**
     * Defaults let absent JSON keys leave empty strings or a null theme.
     */
    data class ThemeEvent(
        @SerializedName("event") val event: String = "",
        @SerializedName("eventTime") val eventTime: String = "",
        @SerializedName("theme") val theme: ApiTheme? = null,
        @SerializedName("themeId") val themeId: String = "",
    )
}
