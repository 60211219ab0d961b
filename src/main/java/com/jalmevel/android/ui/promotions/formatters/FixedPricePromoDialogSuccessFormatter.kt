/*
 * Supplies the fixed-price dialog shown after activation. Its title and message come from the
 * payload's activated texts through replaceValues, and the negative button is always shown.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class FixedPricePromoDialogSuccessFormatter(promotion: Promotion) : FixedPricePromoBaseFormatter(
    promotion
) {
    override val title: String
        get() = replaceValues(promotion.payload?.texts?.activatedTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.activatedMessage)

    override fun showNegativeButton(): Boolean {
        return true
    }
}
