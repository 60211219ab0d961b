/*
 * Fills the fixed price activate dialog from the current texts for the title and message. It shows
 * the negative button, whose label the base class already supplies.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class FixedPricePromoDialogActivateFormatter(promotion: Promotion) : FixedPricePromoBaseFormatter(promotion) {

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.currentTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.currentMessage)
    }

    override fun showNegativeButton(): Boolean = true

}
