/*
 * Fills the Bogof credit redeem dialog from the redeem texts for the title, message and positive
 * button. The negative button stays hidden with empty text, as in the base class.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class BogofCreditRedeemFormatter(promotion: Promotion) : BogofCreditBaseFormatter(promotion) {
    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.redeemTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.redeemMessage)
    }

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.redeemPositive)
    }
}
