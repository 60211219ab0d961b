package com.jalmevel.android.views.membersTabChart.charts

import android.graphics.Typeface

/**
 * Text drawn next to a series' current end point. fontSize is in sp; a null typeface keeps the
 * default one.
 */
class SeriesLabel private constructor(
    val text: String,
    val fontSize: Float,
    val typeface: Typeface?,
) {

    class Builder(private val text: String) {
        private var fontSize = 12f
        private var typeface: Typeface? = null

        fun setFontSize(fontSize: Float) = apply { this.fontSize = fontSize }

        fun setTypeface(typeface: Typeface?) = apply { this.typeface = typeface }

        fun build() = SeriesLabel(text, fontSize, typeface)
    }
}
