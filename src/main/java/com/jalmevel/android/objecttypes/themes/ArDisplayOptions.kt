/*
 * Holds display settings for an AR view, which Gson maps by serialized names to a title, subtitle,
 * description, integer price and bundled video name.
 */
package com.jalmevel.android.objecttypes.themes

import com.google.gson.annotations.SerializedName

data class ArDisplayOptions(
        @SerializedName("title") val title: String = "",
        @SerializedName("subtitle") val subtitle: String = "",
        @SerializedName("productDescription") val productDescription: String = "",
        @SerializedName("price") val price: Int = 0,
        @SerializedName("bundledVideoName") val bundledVideoName: String = ""
)
