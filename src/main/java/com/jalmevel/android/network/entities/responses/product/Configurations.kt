package com.jalmevel.android.network.entities.responses.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Available options for the text editor
 */
data class Configurations(
        @SerializedName(value = "textAlignments")
        val textAlignments: List<String> = emptyList(),
        @SerializedName(value = "textColors")
        val textColors: List<String> = emptyList(),
        @SerializedName(value = "textBackgroundColors")
        val textBackgroundColors: List<String> = emptyList(),
        @SerializedName(value = "textFonts")
        val textFonts: List<String> = emptyList()
) : Serializable
