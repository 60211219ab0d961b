/*
 * Fills the fixed credit redeem dialog from the redeem texts for the title, message and both
 * button labels. Only the positive button shows, because showNegativeButton keeps the base's false
 * value.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

open class FixedCreditPromoDialogRedeemFormatter(promotion: Promotion): FixedCreditPromoBaseFormatter(promotion) {

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.redeemTitle)
    }
    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.redeemMessage)
    }

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.redeemPositive)
    }

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.redeemNegative)
    }

}
