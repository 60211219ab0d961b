package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * The list entry sets only the blurb and the image. The title stays empty from the base class.
 */
class SpecialBundleListFormatter(promotion: Promotion) :
        SpecialBundlePromotionFormatter(promotion) {

    override fun getBlurb(): String {
        return replaceValues(promotion.payload?.texts?.listDescription)
    }

    override fun getListImageResource(): Int {
        return R.drawable.refer_friend_gift_box
    }
}
