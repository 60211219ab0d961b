package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * Defaults for special bundle formatters: empty title, blurb and negative text, with the negative
 * button hidden. The positive text comes from the current state.
 */
open class SpecialBundlePromotionFormatter(promotion: Promotion) :
        BasePromotionFormatter(promotion) {

    override fun getTitle(): String {
        return ""
    }

    override fun getBlurb(): String {
        return ""
    }

    override fun getPositiveButton(): String {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override fun getNegativeButton(): String {
        return ""
    }

    override fun showPositiveButton(): Boolean {
        return true
    }

    override fun showNegativeButton(): Boolean {
        return false
    }

    @DrawableRes
    override fun getDefaultImageResource(): Int {
        return R.drawable.ic_raf_invite
    }

    /**
     * Empty when the payload, bundle or count is missing, as with getOfferedCredits.
     */
    override fun getPaidCredits(): String {
        return promotion.payload?.bundle?.paidCredits?.toString() ?: ""
    }

    override fun getOfferedCredits(): String {
        return promotion.payload?.bundle?.offeredCredits?.toString() ?: ""
    }

}
