/*
 * Turns an integer price into a Float by applying toFloat() to the result of
 * PriceUtils.convertToMonetaryPrice.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.utils.PriceUtils

import io.reactivex.functions.Function

object IntegerPriceToFloat : Function<Int, Float> {
    override fun apply(it: Int): Float {
        return PriceUtils.convertToMonetaryPrice(it).toFloat()
    }
}
