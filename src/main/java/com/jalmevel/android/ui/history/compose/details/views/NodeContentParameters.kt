/*
 * Bundles a title, subtitle strings and an optional click callback, null by default.
 */
package com.jalmevel.android.ui.history.compose.details.views

data class NodeContentParameters(
    val title: String,
    val subtitles: List<String>,
    val infoClickListener: (() -> Unit)? = null,
)
