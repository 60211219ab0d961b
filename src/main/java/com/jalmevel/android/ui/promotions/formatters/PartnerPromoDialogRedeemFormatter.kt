/*
 * Supplies the partner redeem dialog. Its title, message and both button labels all come from the
 * payload's redeem texts through replaceValues, while the images and button visibility come from
 * the partner base formatter.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class PartnerPromoDialogRedeemFormatter(promotion: Promotion) :
    PartnerPromoBaseFormatter(promotion) {

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.redeemTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.redeemMessage)

    override val positiveButton: String
        get() = replaceValues(promotion.payload?.texts?.redeemPositive)

    override val negativeButton: String
        get() = replaceValues(promotion.payload?.texts?.redeemNegative)
}
