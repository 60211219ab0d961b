/*
 * Holds one bundle offer row. The adapter flips isSelected in place, and title, subtitle and
 * saving are passed through toSpanned.
 */
package com.jalmevel.android.ui.credits.upsell.view.data

import androidx.annotation.DrawableRes

data class CreditUpsellUiData(
        val uuid: String,
        @DrawableRes val icon: Int,
        val title: String,
        val subtitle: String,
        val saving: String,
        var introOffer: Boolean = false,
        var isSelected: Boolean = false)
