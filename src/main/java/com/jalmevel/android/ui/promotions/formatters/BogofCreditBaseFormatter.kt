/*
 * Shared defaults for the Bogof credit formatters: empty title, blurb and negative text, a
 * positive button labelled from the current texts, and the special offer badge. Subclasses
 * override these per state.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class BogofCreditBaseFormatter(promotion: Promotion) : BasePromotionFormatter(promotion) {

    override val title: String get() = ""

    override val blurb: String get() = ""

    override fun showPositiveButton(): Boolean = true

    /**
     * Hidden by default, so a subclass that supplies negativeButton text must also return true
     * here for that text to show.
     */
    override fun showNegativeButton(): Boolean = false

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override val negativeButton: String get() = ""

    @get:DrawableRes
    override val defaultImageResource: Int get() {
        return R.drawable.badge_special_offer
    }

}
