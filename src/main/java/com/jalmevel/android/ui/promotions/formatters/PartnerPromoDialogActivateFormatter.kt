/*
 * Formats the partner dialog for the current promotion step, using the payload's current title and
 * message. The buttons and images are inherited from the partner base formatter.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class PartnerPromoDialogActivateFormatter(promotion: Promotion) :
    PartnerPromoBaseFormatter(promotion) {

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.currentTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.currentMessage)
}
