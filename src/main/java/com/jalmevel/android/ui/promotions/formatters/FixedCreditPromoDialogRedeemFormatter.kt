package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Redeem dialog: sets all button texts, but the negative button stays hidden as in the base unless
 * a subclass shows it.
 */
open class FixedCreditPromoDialogRedeemFormatter(promotion: Promotion): FixedCreditPromoBaseFormatter(promotion) {

    override fun getTitle(): String {
        return replaceValues(promotion.payload?.texts?.redeemTitle)
    }
    override fun getBlurb(): String {
        return replaceValues(promotion.payload?.texts?.redeemMessage)
    }

    override fun getPositiveButton(): String {
        return replaceValues(promotion.payload?.texts?.redeemPositive)
    }

    override fun getNegativeButton(): String {
        return replaceValues(promotion.payload?.texts?.redeemNegative)
    }

}
