/*
 * Gives product confirmation screens shared defaults: an empty title and blurb, a hidden primary
 * button and a shown secondary button. Subclasses override the texts and build their blurbs from
 * getCreditsString.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.R

open class BaseProductFlowConfirmationFormatter(
    val context: Context
) : FlowConfirmationFormatter {

    override fun getPrimaryButtonText(): String
            = ""

    override fun showPrimaryButton(): Boolean = false

    override fun getSecondaryButtonText(): String =
        context.getString(R.string.order_success_send_to_another_button)

    override fun showSecondaryButton(): Boolean = true

    override fun getTitleText(): String = ""

    override fun getBlurbText(): String = ""

    /**
     * Counts of 0 and 1 format only freeCredits. Any other count, negatives included, formats both
     * values, so (3, 2) yields the other string with 3 then 2.
     */
    fun getCreditsString(credits: Int, freeCredits: Int): String {
        return when (credits) {
            0 -> context.getString(R.string.order_success_zero_credits_left_new, freeCredits)
            1 -> context.getString(R.string.order_success_credits_left_one_new, freeCredits)
            else -> context.getString(R.string.order_success_credits_left_other_new, credits, freeCredits)
        }
    }

}
