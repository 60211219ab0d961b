/*
 * Gives a fixed-price promotion's list row its description from the payload's list text. Every
 * other value comes from FixedPricePromoBaseFormatter.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class FixedPricePromoListFormatter(promotion: Promotion) : FixedPricePromoBaseFormatter(promotion) {
    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.listDescription)
}
