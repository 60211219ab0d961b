/*
 * Describes one caption parsed by Gson from JSON: its text, colour, size and font, plus the uuids
 * of an image viewport and a text viewport, with mutable ViewportGroup fields that can hold those
 * viewports once set.
 */
package com.jalmevel.android.objecttypes.templates

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep values such as index -1 and text size 0.
 */
data class CaptionTemplate(
        @SerializedName("uuid") val uuid: String = "",
        @SerializedName("index") val index: Int = -1,
        @SerializedName("text") val text: String = "",
        @SerializedName("text_color") val textColor: String = "#000",
        @SerializedName("text_size") val textSize: Float = 0f,
        @SerializedName("font") val fontName: String = "",
        @SerializedName("image_viewport") val imageViewportUuid: String = "",
        @SerializedName("text_viewport") val textViewportUuid: String = "",
        var imageViewport: ViewportGroup? = null,
        var textViewport: ViewportGroup? = null,
        @SerializedName("is_image_required") val isImageRequired: Boolean = false
)
