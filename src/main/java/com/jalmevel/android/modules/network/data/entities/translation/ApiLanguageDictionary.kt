/*
 * Holds a language tag and its string-to-string map, read from the JSON keys lang and map.
 */
package com.jalmevel.android.modules.network.data.entities.translation

import com.google.gson.annotations.SerializedName

data class ApiLanguageDictionary(
    @SerializedName("lang")
    val language: String,
    @SerializedName("map")
    val map: Map<String, String>
)
