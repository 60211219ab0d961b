/*
 * Supplies the confirmation texts for a canvas order: a canvas-specific title and resend button,
 * the inherited visibility defaults, and a blurb built from the base credit wording using the
 * canvas data.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.R

class CanvasFlowConfirmationFormatter(
    context: Context,
    private val data: FlowConfirmationData.CanvasFlowConfirmationData
) : BaseProductFlowConfirmationFormatter(context) {
     override fun getTitleText(): String =
         context.getString(R.string.order_success_canvas_ordered)

     override fun getSecondaryButtonText(): String =
         context.getString(R.string.order_success_send_canvas_again)

    override fun getBlurbText(): String =
        getCreditsString(data.credits, data.freeCredits)
}
