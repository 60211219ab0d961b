/*
 * Gives the defaults for special bundle promotion formatters, which the stage-specific subclasses
 * override. Title, blurb and negative label are empty, the positive label uses the current-state
 * text through replaceValues, and only the positive button is shown.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion

open class SpecialBundlePromotionFormatter(promotion: Promotion) :
        BasePromotionFormatter(promotion) {

    override val title: String get() {
        return ""
    }

    override val blurb: String get() {
        return ""
    }

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override val negativeButton: String get() {
        return ""
    }

    override fun showPositiveButton(): Boolean {
        return true
    }

    override fun showNegativeButton(): Boolean {
        return false
    }

    @get:DrawableRes
    override val defaultImageResource: Int get() {
        return R.drawable.ic_raf_invite
    }

    /**
     * Credit counts come from the payload's bundle as strings; an empty string means the payload,
     * the bundle or the count is missing.
     */
    override val paidCredits: String get() {
        return promotion.payload?.bundle?.paidCredits?.toString() ?: ""
    }

    override val offeredCredits: String get() {
        return promotion.payload?.bundle?.offeredCredits?.toString() ?: ""
    }

}
