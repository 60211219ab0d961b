/*
 * Supplies the texts for a special bundle promotion in its current state. Title, message and both
 * button labels come from the payload's current texts through replaceValues, and the negative
 * button is shown, which the base formatter hides.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class SpecialBundleCurrentFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.currentTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.currentMessage)
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
