/*
 * Builds a fixed list of eight ContentValues rows for default and Christmas messages and two
 * captions once, when the object is first used. The name constants double as each row's uuid.
 * Message rows default to montserrat_light, size 50 and #2a3b8b, with the Christmas rows switching
 * the colour to #e53935. Caption rows have empty text, index 0, a fractional size and an image
 * flag.
 */
package com.jalmevel.android.database.data

import android.content.ContentValues

object DefaultCaptionData {

    @JvmField
    val DEFAULT_MESSAGE_1_NAME: String = "DEFAULT-MESSAGE-1"

    @JvmField
    val DEFAULT_MESSAGE_2_NAME: String = "DEFAULT-MESSAGE-2"

    @JvmField
    val DEFAULT_MESSAGE_3_NAME: String = "DEFAULT-MESSAGE-3"

    @JvmField
    val DEFAULT_CAPTION_0_NAME: String = "DEFAULT-CAPTION-0"

    @JvmField
    val DEFAULT_CAPTION_NO_BORDER_NAME: String = "NO-BORDER-CAPTION"

    @JvmField
    val XMAS_MESSAGE_1_NAME: String = "XMAS-MESSAGE-1"

    @JvmField
    val XMAS_MESSAGE_2_NAME: String = "XMAS-MESSAGE-2"

    @JvmField
    val XMAS_MESSAGE_3_NAME: String = "XMAS-MESSAGE-3"

    /**
     * Filled only by the init block; the getter returns this same list, so every caller sees the
     * same rows in insertion order.
     */
    private val values: MutableList<ContentValues>

    init {
        values = ArrayList()
        values.add(createMessageValues(DEFAULT_MESSAGE_1_NAME, "Dear"))
        values.add(
            createMessageValues(
                DEFAULT_MESSAGE_2_NAME,
                "I hope you like the card",
                "montserrat_regular",
                70
            )
        )
        values.add(createMessageValues(DEFAULT_MESSAGE_3_NAME, "Lots of love"))
        // The named argument skips font and size, so this row keeps montserrat_light and 50 but
        // takes the red colour.
        values.add(createMessageValues(XMAS_MESSAGE_1_NAME, "Dear", colour = "#e53935"))
        values.add(
            createMessageValues(
                XMAS_MESSAGE_2_NAME,
                "Wishing you a Merry Christmas",
                "montserrat_regular",
                70,
                "#e53935"
            )
        )
        values.add(
            createMessageValues(
                XMAS_MESSAGE_3_NAME,
                "And a Happy New Year!",
                colour = "#e53935"
            )
        )
        values.add(
            createCaptionValues(
                DEFAULT_CAPTION_0_NAME,
                "TN-VP-CAPTION-IMAGE-0",
                "TN-VP-CAPTION-TEXT-0"
            )
        )
        values.add(
            createCaptionValues(
                DEFAULT_CAPTION_NO_BORDER_NAME,
                "TN-VP-CAPTION-NO-BORDER-IMAGE",
                "TN-VP-CAPTION-TEXT-0"
            )
        )
    }

    /**
     * Unlike message rows, caption rows add caption_index and is_image_required, store text_size
     * as the Double 0.6 rather than an Int, and take both viewports from the caller.
     */
    private fun createCaptionValues(
        uuid: String,
        imageViewport: String,
        textViewport: String
    ): ContentValues {
        val values = ContentValues()
        values.put("uuid", uuid)
        values.put("caption_index", 0)
        values.put("text", "")
        values.put("font_id", "montserrat_light")
        values.put("text_size", (0.6).toDouble())
        values.put("text_color", "#2a3b8b")
        values.put("is_image_required", 1)
        values.put("image_viewport", imageViewport)
        values.put("text_viewport", textViewport)
        return values
    }

    /**
     * Message rows leave both viewports empty and carry no caption_index or is_image_required
     * keys; for example DEFAULT_MESSAGE_2 gets montserrat_regular at size 70 with the default
     * colour.
     */
    private fun createMessageValues(
        uuid: String,
        text: String,
        font: String = "montserrat_light",
        size: Int = 50,
        colour: String = "#2a3b8b"
    ): ContentValues {
        val values = ContentValues()
        values.put("font_id", font)
        values.put("text_size", size)
        values.put("text_color", colour)
        values.put("image_viewport", "")
        values.put("text_viewport", "")
        values.put("uuid", uuid)
        values.put("text", text)
        return values
    }

    /**
     * JvmStatic lets Java callers call getDefaultCaptionData() on the class without going through
     * INSTANCE.
     */
    @JvmStatic
    val defaultCaptionData: List<ContentValues>
        get() = values

}
