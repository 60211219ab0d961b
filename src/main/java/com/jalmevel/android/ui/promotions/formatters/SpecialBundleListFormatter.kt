/*
 * Formats a special bundle promotion for a list row: blurb from the payload's list description, a
 * fixed gift box image, all else inherited.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class SpecialBundleListFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override val blurb: String get() {
        return replaceValues(promotion.payload?.texts?.listDescription)
    }

    override val listImageResource: Int get() {
        return R.drawable.refer_friend_gift_box
    }
}
