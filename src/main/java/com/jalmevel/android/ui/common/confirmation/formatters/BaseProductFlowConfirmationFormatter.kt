package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.R

/**
 * Defaults for product flows: empty title and blurb, primary button hidden, only the secondary
 * "send to another" button shown.
 */
open class BaseProductFlowConfirmationFormatter(
    val context: Context
) : FlowConfirmationFormatter {

    override val primaryButtonText: String
            get() = ""

    override fun showPrimaryButton(): Boolean = false

    override val secondaryButtonText: String get() =
        context.getString(R.string.order_success_send_to_another_button)

    override fun showSecondaryButton(): Boolean = true

    override val titleText: String get() = ""

    override val blurbText: String get() = ""

    /**
     * Chooses wording by paid credits: 0 and 1 use fixed phrasing filled with freeCredits only;
     * any other value, negatives included, fills in both counts.
     */
    fun getCreditsString(credits: Int, freeCredits: Int): String {
        return when (credits) {
            0 -> context.getString(R.string.order_success_zero_credits_left_new, freeCredits)
            1 -> context.getString(R.string.order_success_credits_left_one_new, freeCredits)
            else -> context.getString(R.string.order_success_credits_left_other_new, credits, freeCredits)
        }
    }

}
