/*
 * Holds the shared defaults for partner-promotion formatters. It sets an empty title and takes the
 * activated texts through replaceValues for the message and both buttons. It also sets the large
 * badge and list-item images and shows both buttons. Each dialog subclass overrides only the texts
 * that differ for its step.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class PartnerPromoBaseFormatter(promotion: Promotion) : BasePromotionFormatter(
    promotion
) {
    /**
     * The title is empty unless a subclass overrides it, as the activate, redeem and success
     * formatters do.
     */
    override val title: String
        get() = ""

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.activatedMessage)

    override val positiveButton: String
        get() = replaceValues(promotion.payload?.texts?.activatedPositive)


    override val negativeButton: String
        get() = replaceValues(promotion.payload?.texts?.activatedNegative)

    override val defaultImageResource: Int
        @DrawableRes
        get() = R.drawable.badge_promo_large

    override val listImageResource: Int
        @DrawableRes
        get() = R.drawable.badge_promo_list_item

    override fun showPositiveButton(): Boolean {
        return true
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
