/*
 * Describes one dialog as an immutable, serializable value: display flags, an optional drawable
 * icon, animation, texts, two call-to-action labels and a tap callback.
 */
package com.jalmevel.android.core.views

import android.text.Spannable
import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Every parameter has a default, so callers name only the fields they need.
 */
data class DialogData(
        val useAlertDialog: Boolean = false,
        @DrawableRes
        val icon: Int? = null,
        val animation: String? = null,
        val title: String? = null,
        val description: String? = null,
        val descriptionSpannable: Spannable? = null,
        val positiveCta: String? = null,
        val negativeCta: String? = null,
        val usePurple: Boolean = false,
        val callback: ((DialogTap) -> Unit)? = null
) : Serializable
