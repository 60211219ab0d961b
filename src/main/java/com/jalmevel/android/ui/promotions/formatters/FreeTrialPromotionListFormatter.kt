/*
 * Adapts the free-trial formatter for list rows. It swaps in the list description and uses the
 * free-credit badge as the list image.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class FreeTrialPromotionListFormatter(promotion: Promotion) : FreeTrialPromotionFormatter(promotion) {

    override val listImageResource: Int
        get() = R.drawable.badge_promo_free_credit


    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.listDescription)
}
