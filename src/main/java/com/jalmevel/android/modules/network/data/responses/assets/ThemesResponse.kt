/*
 * Gson fills this holder from the "themes" array; the list stays null when that field is missing.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme
import java.util.ArrayList

class ThemesResponse(
        @SerializedName("themes")
        val themes: ArrayList<ApiTheme>? = null)
