/*
 * Formats a promotion from its activated texts. Title and blurb go through replaceValues so their
 * placeholders are filled, and the button labels are used as given or left empty when missing. The
 * negative button is hidden and the default image is the free-credit badge.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class B2BPromotionFormatter(promotion: Promotion) : BasePromotionFormatter(promotion) {
    override val blurb: String
        get() {
            return replaceValues(promotion.payload?.texts?.activatedMessage)
        }

    override val negativeButton: String
        get() = promotion.payload?.texts?.activatedNegative.orEmpty()

    override val positiveButton: String
        get() = promotion.payload?.texts?.activatedPositive.orEmpty()

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.activatedTitle)

    @get:DrawableRes
    override val defaultImageResource: Int
        get() = R.drawable.badge_promo_free_credit

    override fun showNegativeButton(): Boolean = false
}
