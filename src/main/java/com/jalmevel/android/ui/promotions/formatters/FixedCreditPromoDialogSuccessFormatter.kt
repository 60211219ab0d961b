/*
 * Fills the fixed credit success dialog from the activated texts for the title and message. It
 * shows the negative button and keeps the base's current texts for both button labels.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class FixedCreditPromoDialogSuccessFormatter(promotion: Promotion) : FixedCreditPromoBaseFormatter(promotion) {

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.activatedTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.activatedMessage)
    }

    override fun showNegativeButton(): Boolean = true

}
