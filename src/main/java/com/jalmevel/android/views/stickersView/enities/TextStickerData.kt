/*
 * Holds the text, color, alignment, font and background settings of a text sticker, with a default
 * for every field, in a form Gson can read and write as JSON.
 */
package com.jalmevel.android.views.stickersView.enities

import android.text.Layout
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.utils.TNColorUtils

/**
 * Each property's JSON key comes from its SerializedName, not its Kotlin name, so renaming a
 * property keeps the JSON format, while editing a key changes it.
 */
data class TextStickerData(

    @SerializedName("text_sticker_text")
    var textStickerText: String? = "",

    @SerializedName("text_sticker_text_color")
    var textStickerTextColor: String? = "#ffffff",

    @SerializedName("text_sticker_text_alingment")
    var textStickerTextAlignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,

    @SerializedName("text_sticker_font")
    var textStickerFont: String? = "Typed",

    @SerializedName("text_sticker_background_color")
    var textStickerBackgroundColor: String? = "",

    @SerializedName("text_sticker_background_pattern")
    var textStickerBackgroundPattern: Int = -1,

    @SerializedName("text_sticker_background_opacity")
    var textStickerBackgroundOpacity: TNColorUtils.OpacityPercent = TNColorUtils.OpacityPercent.OPACITY_0,
) {
    /**
     * Two reads of defaultValues give separate objects: they are equal under the data class
     * equals, but === is false.
     */
    companion object {
        // A fresh instance each time, since the data is mutable
        val defaultValues: TextStickerData
            get() = TextStickerData()
    }
}
