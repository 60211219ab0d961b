/*
 * Formats the current-state referral dialog: title and message come from the current texts with
 * placeholders filled, and the button labels come from string resources. Without a context both
 * labels are empty, and unlike the base the negative button is shown.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

class ReferralCurrentFormatter(val context: Context?, promotion: Promotion, isMember: Boolean) : ReferralBaseFormatter(promotion, isMember) {
    override val title: String
        get() = replaceValues(promotion.payload?.texts?.currentTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.currentMessage)

    override val positiveButton: String get() {
        return context?.getString(R.string.send_a_card) ?: ""
    }

    override val negativeButton: String get() {
        return context?.getString(R.string.not_now_btn) ?: ""
    }

    override fun showNegativeButton(): Boolean {
        return true
    }
}
