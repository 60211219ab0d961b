/*
 * Gson-mapped text editor options, where each option is a list of strings that defaults to empty.
 */
package com.jalmevel.android.network.entities.responses.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It implements Serializable so instances can be written with Java serialization, for example into
 * a Bundle.
 */
data class TextEditorConfigurations(
    @SerializedName("textAlignments") val textAlignments: List<String> = emptyList(),
    @SerializedName("textColors") val textColors: List<String> = emptyList(),
    @SerializedName("textBackgroundColors") val textBackgroundColors: List<String> = emptyList(),
    @SerializedName("textFonts") val textFonts: List<String> = emptyList()) : Serializable
