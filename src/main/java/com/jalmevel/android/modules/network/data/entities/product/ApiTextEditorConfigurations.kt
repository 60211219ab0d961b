/*
 * Holds the choices a product's text editor offers: alignments, text colors, background colors and
 * fonts, each a plain string list that Gson reads from JSON.
 */
package com.jalmevel.android.modules.network.data.entities.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every list defaults to empty, so a missing key gives no options rather than null.
 */
data class ApiTextEditorConfigurations(
        @SerializedName("textAlignments")
        val textAlignments: List<String> = emptyList(),

        @SerializedName("textColors")
        val textColors: List<String> = emptyList(),

        @SerializedName("textBackgroundColors")
        val textBackgroundColors: List<String> = emptyList(),

        @SerializedName("textFonts")
        val textFonts: List<String> = emptyList()
): Serializable
