package com.jalmevel.android.modules.network.data.entities.product.display_info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Network model for text editor configuration params.
 */
data class ApiTextEditorConfigurations(
    @SerializedName("textAlignments")
    val textAlignments: List<String> = listOf(),

    @SerializedName("textColors")
    val textColors: List<String> = listOf(),

    @SerializedName("textBackgroundColors")
    val textBackgroundColors: List<String> = listOf(),

    @SerializedName("textFonts")
    val textFonts: List<String> = listOf()
) : Serializable
