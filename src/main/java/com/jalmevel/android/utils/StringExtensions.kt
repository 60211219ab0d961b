/*
 * Text helpers that turn HTML strings into Spanned text with the fromHtml call suited to the API
 * level, render bulleted lists, underline TextView text, trim trailing whitespace, and translate
 * strings or flag ones that look untranslated.
 */
package com.jalmevel.android.utils

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.widget.TextView
import com.jalmevel.android.ApplicationController

/**
 * Converts dp to whole pixels with the app's display metrics and truncates the fraction, so 8 dp
 * at density 2.0 gives 16.
 */
private fun dip(dp: Int): Int {
    val r = ApplicationController.getAppContext().resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
}

fun String.isNotTranslated(): Boolean {
    var characterCount = 0
    for (i in this.indices) {
        if (this[i].toString() == "-") {
            characterCount += 1
        }
    }
    var underscoreCount = 0
    for (i in this.indices) {
        if (this[i].toString() == "_") {
            underscoreCount += 1
        }
    }
    // Hyphens and underscores are counted separately, so "a-b-c-d" (three hyphens) is flagged but
    // "a-b_c_d" (one hyphen, two underscores) is not.
    return characterCount > 2 || underscoreCount > 2
}

fun TextView.setUnderlinedText(text: String) {
    val spanText = SpannableString(text)
    spanText.setSpan(UnderlineSpan(), 0, text.length, 0)
    this.text = spanText
}

fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.toSpannedBulletedList(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val builder = SpannableStringBuilder(
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        )
        // On API N and later, each BulletSpan from the parsed HTML is replaced by an
        // ImprovedBulletSpan over the same range.
        val bullets = builder.getSpans(0, builder.length, BulletSpan::class.java)
        bullets.forEach { bullet ->
            val start = builder.getSpanStart(bullet)
            val end = builder.getSpanEnd(bullet)
            builder.removeSpan(bullet)
            builder.setSpan(
                ImprovedBulletSpan(
                    dip(3),
                    dip(8)
                ), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        builder
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(
            this,
            null,
            Html.TagHandler { opening, tag, output, _ ->
                if (tag == "ul" && !opening) output.append("\n")
                // Before API N, this handler writes the bullets itself: a newline, tab and bullet
                // before each item, and a newline after the list closes.
                if (tag == "li" && opening) output.append("\n\t\u2022 ")
            }
        )
    }
}

fun String.translate(): String = ApplicationController.getInstance().translationManagerObject.translate(this)

/**
 * The JVM name stops this function from clashing with String.translate, which would otherwise
 * compile to the same static signature.
 */
@JvmName("translateKey")
fun translate(key: String): String = key.translate()

fun CharSequence.trimTrailingWhitespace(): CharSequence {
    var i = length

    // loop back to the first non-whitespace character
    while (--i >= 0 && Character.isWhitespace(this[i])) {
    }

    // For "ab  " the loop stops at index 1 and gives "ab"; for empty or all-whitespace input i
    // ends at -1 and the result is empty.
    return subSequence(0, i + 1)
}
