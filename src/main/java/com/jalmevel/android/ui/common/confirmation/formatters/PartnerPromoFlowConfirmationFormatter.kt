/*
 * Formats a partner promotion confirmation from the promotion payload's confirmed texts, with one
 * primary button labelled by the order-done string resource and no secondary button.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

import com.jalmevel.android.R

class PartnerPromoFlowConfirmationFormatter(private val context: Context,
                                            private val data: FlowConfirmationData.PartnerPromoConfirmationData) : FlowConfirmationFormatter {

    override fun getTitleText(): String {
        // A null payload, texts or confirmedTitle gives an empty title instead of a crash; the
        // blurb falls back the same way.
        return data.promotion.payload?.texts?.confirmedTitle ?: ""
    }

    override fun getBlurbText(): String {
        return data.promotion.payload?.texts?.confirmedMessage ?: ""
    }

    override fun showPrimaryButton(): Boolean = true

    override fun getPrimaryButtonText(): String = context.getString(R.string.order_success_done_button)

    override fun showSecondaryButton(): Boolean = false

    override fun getSecondaryButtonText(): String = ""
}
