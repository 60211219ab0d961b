/*
 * Holds the editor's text styling as JSON-serialized data: an alignment code, a hex colour string
 * and a font name. The alignment code is turned into either a View text-alignment constant or a
 * Layout.Alignment. The default code is the ordinal of ALIGN_NORMAL, which is 0.
 */
package com.jalmevel.android.modules.database.entities

import android.text.Layout
import android.view.View
import com.google.gson.annotations.SerializedName

/**
 * Entity class for storing the text styling metadata used by the editor
 */
data class EditorPayload(
    @SerializedName("editor_alignment")
    var editorAlignment: Int = Layout.Alignment.ALIGN_NORMAL.ordinal,
    @SerializedName("text_color")
    var textColor: String = "#0F3874",
    @SerializedName("text_font")
    var textFont: String = "Montserrat_Light_TTF"
) {

    /**
     * 0 maps to start and 1 to center. Any other value, such as 2 (the ordinal of ALIGN_OPPOSITE),
     * maps to end.
     */
    fun getEditorGravity(): Int {
        return when (editorAlignment) {
            1 -> View.TEXT_ALIGNMENT_CENTER
            0 -> View.TEXT_ALIGNMENT_TEXT_START
            else -> View.TEXT_ALIGNMENT_TEXT_END
        }
    }

    /**
     * Uses the same codes as getEditorGravity, so both getters agree for any stored value.
     */
    fun getEditorAlignmentData(): Layout.Alignment {
        return when (editorAlignment) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            1 -> Layout.Alignment.ALIGN_CENTER
            else -> Layout.Alignment.ALIGN_OPPOSITE
        }
    }

    companion object {
        /**
         * Same values as the constructor defaults.
         */
        fun getDefaultValues(): EditorPayload = EditorPayload(
                0,
                "#0F3874",
                "Montserrat_Light_TTF"
        )
    }
}
