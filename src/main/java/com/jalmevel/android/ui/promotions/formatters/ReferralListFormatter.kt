/*
 * Supplies the referral list entry, with only a blurb from the list description and a fixed image;
 * the title stays empty.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class ReferralListFormatter(promotion: Promotion, isMember: Boolean) : ReferralBaseFormatter(promotion, isMember) {
    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.listDescription)

    override val listImageResource: Int
        get() = R.drawable.refer_friend_gift_box
}
