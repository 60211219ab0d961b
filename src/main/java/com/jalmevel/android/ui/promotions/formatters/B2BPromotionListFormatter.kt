/*
 * Variant of FreeTrialPromotionFormatter whose blurb is the promotion's list description with
 * placeholders filled, and whose list image is the free-credit badge.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class B2BPromotionListFormatter(promotion: Promotion) : FreeTrialPromotionFormatter(promotion) {
    override val blurb: String
        get() {
            return replaceValues(promotion.payload?.texts?.listDescription)
        }

    override val listImageResource: Int
        get() = R.drawable.badge_promo_free_credit
}
