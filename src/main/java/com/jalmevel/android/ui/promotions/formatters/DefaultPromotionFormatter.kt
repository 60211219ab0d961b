package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R

/**
 * Fallback with the large promo badge. Every text is empty, yet both buttons still report as
 * shown.
 */
class DefaultPromotionFormatter : PromotionFormatter {
    override val imageResource: Int
        get() = R.drawable.badge_promo_large
    override val title: String
        get() = ""
    override val blurb: String
        get() = ""
    override val expiry: String
        get() = ""
    override val positiveButton: String
        get() = ""
    override val negativeButton: String
        get() = ""
    override fun showPositiveButton(): Boolean = true
    override fun showNegativeButton(): Boolean = true
}
