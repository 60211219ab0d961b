package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Defaults for the Bogof screens: empty title and blurb, positive button only, using the current
 * positive text.
 */
open class BogofCreditBaseFormatter(promotion: Promotion) : BasePromotionFormatter(promotion) {

    override fun getTitle(): String = ""

    override fun getBlurb(): String = ""

    override fun showPositiveButton(): Boolean = true

    override fun showNegativeButton(): Boolean = false

    override fun getPositiveButton(): String {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    /**
     * Subclasses that show the negative button override this, or it stays empty.
     */
    override fun getNegativeButton(): String = ""

    @DrawableRes
    override fun getDefaultImageResource(): Int {
        return R.drawable.badge_special_offer
    }

}
