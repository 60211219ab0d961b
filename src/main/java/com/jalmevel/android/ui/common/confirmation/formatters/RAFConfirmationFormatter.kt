/*
 * Builds the texts for the refer-a-friend order confirmation screen from the promotion, membership
 * flag, product and credit values held in RAFConfirmationData. Title and blurb come from the
 * promotion's confirmed texts and pass through replacePlaceHolders, which fills in reward, product
 * and credit tokens. The secondary button shows the promotion's confirmedPositive text unchanged,
 * and both buttons are always shown.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.utils.ProductNameHelper

class RAFConfirmationFormatter(
    context: Context,
    private val data: FlowConfirmationData.RAFConfirmationData
) : BaseProductFlowConfirmationFormatter(context) {

    override fun getTitleText(): String {
        return (data.promotion.payload?.texts?.confirmedTitle ?: "").replacePlaceHolders()
    }

    override fun getBlurbText(): String {
        return (data.promotion.payload?.texts?.confirmedMessage ?: "").replacePlaceHolders()
    }

    override fun getPrimaryButtonText(): String {
        return context.getString(R.string.order_success_done_button)
    }

    override fun getSecondaryButtonText(): String {
        return data.promotion.payload?.texts?.confirmedPositive ?: ""
    }

    override fun showPrimaryButton(): Boolean = true

    override val swapButtonsColors: Boolean get() = true

    override fun showSecondaryButton(): Boolean = true

    /**
     * Each token is replaced with a value's toString(), so a missing reward or amount becomes the
     * text "null". For example, with no invitee rewards "{invitee.creditAmount}" turns into
     * "null", and the whole string then comes back empty.
     */
    private fun String.replacePlaceHolders(): String {
        val inviteesReward = data.promotion.payload?.inviteeRewards?.firstOrNull()
        val sharerReward = data.promotion.payload?.sharerRewards?.firstOrNull()
        // Sharer rewards have separate member and non-member payloads, picked by data.isMember.
        val sharerRewardPayload =
            if (data.isMember) sharerReward?.member?.payload else sharerReward?.nonMember?.payload

        // For the credits line, a missing sharer credit amount defaults to 0, so that token cannot
        // put "null" into the text through the amount.
        val newText = this.replace(
            "{invitee.roundUpAmount}",
            inviteesReward?.payload?.roundUpAmount.toString()
        ).replace(
            "{invitee.creditAmount}",
            inviteesReward?.payload?.creditAmount.toString()
        ).replace(
            "{invitee.discountPercentage}",
            inviteesReward?.payload?.percentage.toString()
        ).replace(
            "{sharer.roundUpAmount}",
            sharerRewardPayload?.roundUpAmount.toString()
        ).replace(
            "{sharer.creditAmount}",
            sharerRewardPayload?.creditAmount.toString()
        ).replace(
            "{sharer.discountPercentage}",
            sharerRewardPayload?.percentage.toString()
        ).replace(
            "{product}",
            ProductNameHelper(context).getProductName(
                data.productType,
                data.productsBoughtAmount
            ).capitalize()
        ).replace(
            "{creditsLine}",
            getCreditsString(data.credits, sharerRewardPayload?.creditAmount ?: 0)
        ).replace(
            "{creditsLeftAmount}",
            "${data.credits}"
        )
        // Any "null" left after substitution, including one already in the source text, blanks the
        // whole string.
        if (newText.contains("null")) return ""

        return newText
    }

}
