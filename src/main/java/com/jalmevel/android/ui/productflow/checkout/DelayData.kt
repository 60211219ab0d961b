/*
 * Immutable display record of an icon resource and title, with a background resource defaulting to
 * 0.
 */
package com.jalmevel.android.ui.productflow.checkout

data class DelayData(
    val iconImageResource: Int,
    val backgroundResource: Int = 0,
    val title: String
)
