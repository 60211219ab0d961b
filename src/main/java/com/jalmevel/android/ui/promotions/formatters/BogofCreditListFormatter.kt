/*
 * Supplies only the list description as the blurb for a Bogof credit promotion in a list. The
 * title and button texts keep the base values, so the title is empty.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class BogofCreditListFormatter(promotion: Promotion): BogofCreditBaseFormatter(promotion) {


    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.listDescription)
    }

}
