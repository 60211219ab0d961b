/*
 * Turns text into styled Spannables. toSpannable swaps each drawable placeholder for an inline
 * image span, and makeSectionOfTextBold adds bold spans over given substrings of an existing
 * Spannable, changing it in place and returning it.
 */
package com.jalmevel.android.core.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan

/**
 * Text with drawables in it: each "{R.drawable.name}" in [text] becomes that drawable, shown in
 * the line of text.
 */
class StringToSpannable(private val context: Context, private val text: String) {

    fun toSpannable(): Spannable {
        val spannable = SpannableString(text)
        for (match in DRAWABLE.findAll(text)) {
            // Looks the captured name up among the app package's drawables; an unknown name gives
            // 0, and that placeholder is left as plain text.
            val resId = context.resources.getIdentifier(match.groupValues[1], "drawable", context.packageName)
            if (resId != 0) {
                // The span covers the whole placeholder, braces included. For "a{R.drawable.x}" it
                // runs from 1 to 15, so those characters show as the image.
                spannable.setSpan(
                    ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    companion object {
        private val DRAWABLE = Regex("""\{R\.drawable\.(\w+)\}""")

        /**
         * Sets every occurrence of each of [sections] in bold.
         */
        @JvmStatic
        fun makeSectionOfTextBold(text: Spannable, sections: List<String>): Spannable {
            val content = text.toString()
            for (section in sections.filter { it.isNotEmpty() }) {
                var start = content.indexOf(section)
                while (start >= 0) {
                    text.setSpan(StyleSpan(Typeface.BOLD), start, start + section.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes after the end of the match, so overlapping occurrences
                    // are not bolded twice. For "aaa" with section "aa", only 0 to 2 is bolded.
                    start = content.indexOf(section, start + section.length)
                }
            }
            return text
        }
    }
}
