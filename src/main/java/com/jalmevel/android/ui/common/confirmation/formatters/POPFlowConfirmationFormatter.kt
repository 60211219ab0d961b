/*
 * Supplies the text and button choices for a proposition confirmation, reading every string from
 * the wrapped data's inner data object. Only the primary button is shown, labelled with
 * okButtonText, though a negative label is still returned when asked.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

class POPFlowConfirmationFormatter(private val context: Context,
                                   private val data: FlowConfirmationData.PropositionConfirmationData) : FlowConfirmationFormatter {

    override fun getTitleText(): String {
        return data.data.title
    }

    override fun getBlurbText(): String {
        return data.data.blurb
    }

    override fun showPrimaryButton(): Boolean = true

    override fun getPrimaryButtonText(): String = data.data.okButtonText

    override fun showSecondaryButton(): Boolean = false

    override fun getSecondaryButtonText(): String = data.data.negativeButtonText
}
