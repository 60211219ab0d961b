/*
 * Holds message layout data: font, background and mutable lists of field and text entries, with
 * nested types for per-orientation viewports, field styling and a mutable rectangle.
 */
package com.jalmevel.android.views.message

/**
 * Each instance gets its own empty lists by default, so entries can be appended after construction
 * without sharing.
 */
data class MessageLayoutViewParams(
    val fontId: String,
    val fontName: String,
    val fields: MutableList<MessageFieldUiData> = arrayListOf(),
    val texts: MutableList<MessageFieldTextUiData> = arrayListOf(),
    val messageLayoutBackground: Int
) {
    /**
     * All four values default to zero and can be changed in place.
     */
    data class Spec(var left: Float = 0f, var top: Float = 0f, var width: Float = 0f, var height: Float = 0f)

    data class ViewportsUi(val landscape: List<Float>, val portrait: List<Float>)
    data class MessageFieldUiData(
        val index: Int,
        val name: String,
        val viewports: ViewportsUi,
        val textSize: Float,
        val scaleFactor: Float,
        val gravity: String,
        val placeholder: String,
        val isBold: Boolean,
        val textColor: String?,
        val isGreeting: Boolean
    )

    data class MessageFieldTextUiData(
        val index: Int,
        val text: String,
        val level: Int
    )


}
