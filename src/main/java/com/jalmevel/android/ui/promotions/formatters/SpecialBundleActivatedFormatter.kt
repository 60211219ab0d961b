/*
 * Supplies the texts for a special bundle promotion in its activated state. Title, message and
 * both button labels come from the payload's activated texts, each passed through replaceValues,
 * and the negative button is shown, which the base formatter hides.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class SpecialBundleActivatedFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.activatedPositive)
    }

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.activatedNegative)
    }

    override val title: String get() {
        return replaceValues(promotion.payload?.texts?.activatedTitle)
    }

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.activatedMessage)
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
