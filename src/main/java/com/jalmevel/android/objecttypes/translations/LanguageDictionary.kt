/*
 * Holds one language's text map, read by Gson from JSON keys "lang" and "map".
 */
package com.jalmevel.android.objecttypes.translations

import com.google.gson.annotations.SerializedName

data class LanguageDictionary(
    @SerializedName("lang")
    val language: String,
    @SerializedName("map")
    val map: Map<String, String>,
)
