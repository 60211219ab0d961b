/*
 * Formats the postcard order confirmation with a fixed title resource and a credits blurb from the
 * base class, whose button settings it leaves unchanged.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

import com.jalmevel.android.R

class PostcardFlowConfirmationFormatter(context: Context,
                                        private val data: FlowConfirmationData.PostcardFlowConfirmationData) : BaseProductFlowConfirmationFormatter(context) {

    override fun getTitleText(): String = context.getString(R.string.order_success_card_ordered)

    override fun getBlurbText(): String = getCreditsString(credits = data.credits, freeCredits = data.freeCredits)
}
