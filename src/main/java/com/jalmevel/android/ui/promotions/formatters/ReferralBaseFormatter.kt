/*
 * Shared base for the referral formatters: it fills placeholders in promotion texts with reward
 * values and the user's currency symbol. The symbol is resolved once at construction.
 * replaceValues picks the member or non-member sharer reward according to isMember. Title and
 * blurb are empty here, and only the positive button is shown, labelled from the current-positive
 * text; subclasses override what their dialog needs.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.promotions.Promotion
import java.util.Currency

open class ReferralBaseFormatter(promotion: Promotion, private val isMember: Boolean) : BasePromotionFormatter(promotion) {
    /**
     * Assigned in init from the account's currency code; Currency.getInstance throws for a code
     * that is not valid ISO 4217, so construction fails then.
     */
    private var currencySymbol: String

    /**
     * monetaryAmount is divided by 100, so 250 becomes 2.5; callers print it with two decimals. A null
     * reward gives null.
     */
    private fun getMonetaryAmount(reward: Promotion.UserReward.Payload?): Float? {
        return reward?.let { it.monetaryAmount / 100f }
    }

    override val title: String
        get() = ""

    override val blurb: String
        get() = ""

    @get:DrawableRes
    override val defaultImageResource: Int get() {
        return R.drawable.ic_badge_raf_promo
    }

    fun isMember(): Boolean {
        return isMember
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


    /**
     * Only the first sharer and invitee reward entries are read. Each token becomes the toString
     * of its value, so a missing reward or field prints as the text null. For example, an invitee
     * monetaryAmount of 250 turns {invitee.monetaryAmount} into 2.50, with the default locale's
     * decimal separator.
     */
    override fun replaceValues(input: String?): String {
        val sharerReward = promotion.payload?.sharerRewards?.firstOrNull()
        // Only the sharer reward differs between members and non-members; the invitee reward has
        // no such split.
        var sharer = if (isMember) sharerReward?.member?.payload else sharerReward?.nonMember?.payload
        var invitee = promotion.payload?.inviteeRewards?.firstOrNull()?.payload
        if (input == null) {
            return ""
        }
        var text: String = input

        text = text.replace("{currency}", currencySymbol)
        text = text.replace("{creditString}", getCreditString(invitee?.creditAmount))

        text = text.replace("{invitee.creditAmount}", invitee?.creditAmount.toString())
        text = text.replace("{invitee.monetaryAmount}", getMonetaryAmount(invitee)?.let { "%.2f".format(it) }.toString())
        text = text.replace("{invitee.roundUpAmount}", invitee?.roundUpAmount.toString())
        text = text.replace("{invitee.discountPercentage}", invitee?.percentage.toString())

        text = text.replace("{sharer.creditAmount}", sharer?.creditAmount.toString())
        text = text.replace("{sharer.monetaryAmount}", getMonetaryAmount(sharer)?.let { "%.2f".format(it) }.toString())
        text = text.replace("{sharer.roundUpAmount}", sharer?.roundUpAmount.toString())
        text = text.replace("{sharer.discountPercentage}", sharer?.percentage.toString())

        // {discount} is an alias for the invitee percentage, not the sharer's.
        text = text.replace("{discount}", invitee?.percentage.toString())
        return text
    }

    init {
        currencySymbol = Currency.getInstance(TNAccountManager().userCurrencyString).symbol
    }
}
