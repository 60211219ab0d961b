/*
 * Formats the dialog for a free-trial promotion. The title and message come from the activated
 * texts through replaceValues, while both button labels are read raw with an empty fallback.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * This class is open so that the list variant can swap in the list description and list image.
 */
open class FreeTrialPromotionFormatter(promotion: Promotion) :
    BasePromotionFormatter(promotion) {

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.activatedTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.activatedMessage)

    override val positiveButton: String
        get() = promotion.payload?.texts?.activatedPositive ?: ""

    override val negativeButton: String
        get() = promotion.payload?.texts?.activatedNegative ?: ""

    override val defaultImageResource: Int
        @DrawableRes
        get() = R.drawable.badge_promo_free_credit


    /**
     * The negative button stays hidden here even though negativeButton supplies a label.
     */
    override fun showNegativeButton(): Boolean {
        return false
    }
}
