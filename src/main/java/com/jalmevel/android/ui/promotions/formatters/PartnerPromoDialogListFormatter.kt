/*
 * Replaces the partner base blurb with the payload's list description. Everything else is
 * inherited.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class PartnerPromoDialogListFormatter(promotion: Promotion) :
    PartnerPromoBaseFormatter(promotion) {
    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.listDescription)
}
