package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Texts for the activated state of a special bundle promotion, taken from the activated fields.
 * Unlike the base formatter, the negative button is shown.
 */
class SpecialBundleActivatedFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override fun getPositiveButton(): String {
        return replaceValues(promotion.payload?.texts?.activatedPositive)
    }

    override fun getNegativeButton(): String {
        return replaceValues(promotion.payload?.texts?.activatedNegative)
    }

    override fun getTitle(): String {
        return replaceValues(promotion.payload?.texts?.activatedTitle)
    }

    override fun getBlurb(): String {
        return replaceValues(promotion.payload?.texts?.activatedMessage)
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
