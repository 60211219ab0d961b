/*
 * True only for strictly positive values; zero or negative gives false.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object IncentiveOfferEligibility : Function<Long, Boolean> {
    override fun apply(it: Long): Boolean {
        return it > 0
    }
}
