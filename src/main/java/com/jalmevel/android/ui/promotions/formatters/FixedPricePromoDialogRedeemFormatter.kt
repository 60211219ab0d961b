/*
 * Supplies the texts for the redeem step of a fixed-price promotion dialog. The title, message and
 * both button labels all come from the payload's redeem texts and pass through the inherited
 * replaceValues.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * This class is open so that the redeem-or-credits variant can reuse all four texts and change
 * only the negative-button rule.
 */
open class FixedPricePromoDialogRedeemFormatter(promotion: Promotion) : FixedPricePromoBaseFormatter(
    promotion
) {
    override val title: String
        get() = replaceValues(promotion.payload?.texts?.redeemTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.redeemMessage)

    override val positiveButton: String
        get() = replaceValues(promotion.payload?.texts?.redeemPositive)

    override val negativeButton: String
        get() = replaceValues(promotion.payload?.texts?.redeemNegative)
}
