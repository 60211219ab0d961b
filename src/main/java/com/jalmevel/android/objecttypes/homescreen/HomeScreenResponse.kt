/*
 * Gson-mapped home screen payload carrying a theme, translation dictionaries and tab names; each
 * field stays null when its JSON key is missing.
 */
package com.jalmevel.android.objecttypes.homescreen

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.translations.LanguageDictionary

class HomeScreenResponse {
    @SerializedName("theme")
    val theme: ApplicationTheme? = null

    @SerializedName("translation_dictionaries")
    val dictionaries: List<LanguageDictionary>? = null

    @SerializedName("tabs")
    val tabs: List<String>? = null
}
