/*
 * Adds the activated title to the partner base formatter. All other texts are inherited.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class PartnerPromoDialogSuccessFormatter(promotion: Promotion) :
    PartnerPromoBaseFormatter(promotion) {

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.activatedTitle)
}
