/*
 * Stores text editor settings and maps the numeric alignment code to matching Android Layout and
 * View alignment constants.
 */
package com.jalmevel.android.objecttypes.products

import android.text.Layout
import android.view.View

data class EditorValues(var editorAlignment: Int = 0, var textColor: String="#0F3874", var textFont: String="Montserrat_Light_TTF") {

    /**
     * Maps 0 to ALIGN_NORMAL, 1 to ALIGN_CENTER, and any other value, negatives included, to
     * ALIGN_OPPOSITE.
     */
    val editorAlignmentData: Layout.Alignment
        get() = if (editorAlignment == 0) {
            Layout.Alignment.ALIGN_NORMAL
        } else if (editorAlignment == 1) {
            Layout.Alignment.ALIGN_CENTER
        } else {
            Layout.Alignment.ALIGN_OPPOSITE
        }

    /**
     * Uses the same 0/1/other scheme as editorAlignmentData, so both properties agree for any
     * editorAlignment.
     */
    val editorGravity: Int
        get() = if (editorAlignment == 0) {
            View.TEXT_ALIGNMENT_TEXT_START
        } else if (editorAlignment == 1) {
            View.TEXT_ALIGNMENT_CENTER
        } else {
            View.TEXT_ALIGNMENT_TEXT_END
        }

    companion object {
        /**
         * Builds a new instance on each access, so mutating one copy's var fields never changes
         * later defaults.
         */
        val defaultValues: EditorValues
            get() {
                return EditorValues(0, "#0F3874", "Montserrat_Light_TTF")
            }
    }
}
