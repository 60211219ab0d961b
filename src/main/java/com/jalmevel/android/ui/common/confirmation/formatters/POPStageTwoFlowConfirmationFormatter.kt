/*
 * Formats the second stage of a proposition confirmation: title and blurb come from the same
 * fields as the first stage, but both buttons are shown, the primary labelled with
 * secondOkButtonText and the secondary with negativeButtonText.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

class POPStageTwoFlowConfirmationFormatter(private val context: Context,
                                           private val data: FlowConfirmationData.PropositionConfirmationData) : FlowConfirmationFormatter {

    override fun getTitleText(): String {
        return data.data.title
    }

    override fun getBlurbText(): String {
        return data.data.blurb
    }

    override fun showPrimaryButton(): Boolean = true

    override fun getPrimaryButtonText(): String = data.data.secondOkButtonText

    override fun showSecondaryButton(): Boolean = true

    override fun getSecondaryButtonText(): String = data.data.negativeButtonText
}
