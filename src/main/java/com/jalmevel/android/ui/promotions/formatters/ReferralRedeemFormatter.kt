/*
 * Formats the referral redeem dialog from the redeem texts. It adds a share subject and a share
 * message built from the short and long share texts, using the same placeholder substitution.
 */
package com.jalmevel.android.ui.promotions.formatters

import com.jalmevel.android.objecttypes.promotions.Promotion

class ReferralRedeemFormatter(promotion: Promotion, isMember: Boolean) : ReferralBaseFormatter(promotion, isMember) {

    override val title: String
        get() = replaceValues(promotion.payload?.texts?.redeemTitle)

    override val blurb: String
        get() = replaceValues(promotion.payload?.texts?.redeemMessage)

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.redeemPositive)
    }

    val shareSubject: String
        get() {
            return replaceValues(promotion.payload?.texts?.shareMsgShort)
        }

    val shareMessage: String
        get() {
            return replaceValues(promotion.payload?.texts?.shareMsgLong)
        }
}
