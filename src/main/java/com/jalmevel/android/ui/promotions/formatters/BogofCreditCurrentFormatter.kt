/*
 * Fills the Bogof credit dialog for the current state from the current texts. It adds a negative
 * button, which the base hides, and takes the positive button label from the base.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class BogofCreditCurrentFormatter(promotion: Promotion) : BogofCreditBaseFormatter(promotion) {

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.currentTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.currentMessage)
    }


    override fun showNegativeButton(): Boolean = true

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }


}
