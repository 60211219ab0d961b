/*
 * Formats the photo frame order confirmation: a fixed title resource, a blurb built by the base
 * class from the order's credits and freeCredits, and a secondary label for sending another frame.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context

import com.jalmevel.android.R

class PhotoFrameFlowConfirmationFormatter(context: Context,
                                          private val data: FlowConfirmationData.PhotoFrameFlowConfirmationData) : BaseProductFlowConfirmationFormatter(context) {

    override fun getTitleText(): String = context.getString(R.string.order_success_frame_ordered)

    override fun getBlurbText(): String = getCreditsString(credits = data.credits, freeCredits = data.freeCredits)

    override fun getSecondaryButtonText(): String = context.getString(R.string.order_success_send_frame_again)
}
