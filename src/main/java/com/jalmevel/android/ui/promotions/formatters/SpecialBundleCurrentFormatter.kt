package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Texts for the current state of a special bundle promotion, drawn from the current fields. Unlike
 * the base formatter, both buttons are shown.
 */
class SpecialBundleCurrentFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override fun getPositiveButton(): String {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override fun getNegativeButton(): String {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }

    override fun getTitle(): String {
        return replaceValues(promotion.payload?.texts?.currentTitle)
    }

    override fun getBlurb(): String {
        return replaceValues(promotion.payload?.texts?.currentMessage)
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
