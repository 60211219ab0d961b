/*
 * Returns a carousel page index unchanged, for use as a mapping function.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

object CarouselPageSeenIdentity : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
