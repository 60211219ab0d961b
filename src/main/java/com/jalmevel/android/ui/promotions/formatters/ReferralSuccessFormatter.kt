/*
 * Formats the referral success dialog with the current-state title and message. The positive label
 * comes from the payload text rather than a string resource, and the negative button stays hidden.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context
import com.jalmevel.android.objecttypes.promotions.Promotion

class ReferralSuccessFormatter(val context: Context?, promotion: Promotion, isMember: Boolean) : ReferralBaseFormatter(promotion, isMember){
    override val title: String
        get() = replaceValues(promotion.payload?.texts?.currentTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.currentMessage)

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }
}
