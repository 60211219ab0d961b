/*
 * Converts an integer server cost into a Float price through PriceUtils.convertToMonetaryPrice.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.utils.PriceUtils

import io.reactivex.functions.Function

internal object MonetaryPriceConverter : Function<Int, Float> {
    override fun apply(it: Int): Float {
        return PriceUtils.convertToMonetaryPrice(it).toFloat()
    }
}
