/*
 * Fills the Bogof credit dialog for the activated state. The title, message and negative button
 * come from the activated texts, while the positive button text and badge image stay as the base
 * class sets them.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class BogofCreditActivatedFormatter(promotion: Promotion) : BogofCreditBaseFormatter(promotion) {

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.activatedTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.activatedMessage)
    }

    /**
     * Turns on the negative button, which the base class hides.
     */
    override fun showNegativeButton(): Boolean = true

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.activatedNegative)
    }

}
