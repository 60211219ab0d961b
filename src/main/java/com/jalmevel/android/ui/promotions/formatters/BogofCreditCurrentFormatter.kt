package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Current state: title, blurb and negative button come from the current texts, and both buttons
 * are shown.
 */
class BogofCreditCurrentFormatter(promotion: Promotion) : BogofCreditBaseFormatter(promotion) {

    override fun getTitle(): String {
        return replaceValues(promotion.payload?.texts?.currentTitle)
    }

    override fun getBlurb(): String {
        return replaceValues(promotion.payload?.texts?.currentMessage)
    }


    override fun showNegativeButton(): Boolean = true

    override fun getNegativeButton(): String {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }


}
