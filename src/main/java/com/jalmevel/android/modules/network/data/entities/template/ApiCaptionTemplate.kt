package com.jalmevel.android.modules.network.data.entities.template

import com.google.gson.annotations.SerializedName

/**
 * Caption entity
 */
data class ApiCaptionTemplate(
        @SerializedName("uuid") val uuid: String = "",
        @SerializedName("index")val index: Int = -1,
        @SerializedName("text")val text: String = "",
        @SerializedName("text_color") val textColor: String = "#000",
        @SerializedName("text_size") val textSize: Float = 0f,
        @SerializedName("font") val fontName: String = "",
        @SerializedName("image_viewport") val imageViewportUuid: String = "",
        @SerializedName("text_viewport") val textViewportUuid: String = "",
        var imageViewport: ApiViewportGroup? = null,
        var textViewport: ApiViewportGroup? = null,
        @SerializedName("is_image_required") val isImageRequired: Boolean = false
)
