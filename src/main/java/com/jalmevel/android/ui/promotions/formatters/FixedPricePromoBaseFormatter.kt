/*
 * Shared defaults for fixed price promotion formatters: empty title and blurb, button labels from
 * the current texts, the tidy saving badge, and only the positive button shown. Unlike the fixed
 * credit base, it leaves creditCost to its parent.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class FixedPricePromoBaseFormatter(promotion: Promotion) : BasePromotionFormatter(promotion) {

    override val title: String get() = ""

    override val blurb: String get() = ""

    override fun showPositiveButton(): Boolean = true

    override fun showNegativeButton(): Boolean = false

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    /**
     * The label is filled even though the button is hidden here, so a subclass need only turn the
     * button on.
     */
    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }

    @get:DrawableRes
    override val defaultImageResource: Int get() {
        return R.drawable.badge_tidy_saving
    }
}
