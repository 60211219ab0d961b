/*
 * Display-ready strings for one bundle card, kept together with the AddCreditViewModel they
 * describe. drawableRes and highlighted are vars, and as data-class properties they also take part
 * in equals and hashCode.
 */
package com.jalmevel.android.ui.credits.compose

import androidx.annotation.DrawableRes
import com.jalmevel.android.ui.credits.AddCreditViewModel

data class CreditBundleUi(
        val id: String,
        val title: String,
        val price: String,
        val discount: String,
        val pricePerCredit: String,
        val addCreditVm: AddCreditViewModel,
        @DrawableRes
        var drawableRes: Int,
        var highlighted: Boolean = false
)
