/*
 * Pairs a title with a drawable resource for one item of a scrollable panel.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model

import androidx.annotation.DrawableRes

data class ScrollablePanelItem(
    val title: String,
    @DrawableRes
    val imageDrawableResource: Int
)
