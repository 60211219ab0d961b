package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.R

class CanvasFlowConfirmationFormatter(
    context: Context,
    private val data: FlowConfirmationData.CanvasFlowConfirmationData
) : BaseProductFlowConfirmationFormatter(context) {
     override val titleText: String get() =
         context.getString(R.string.order_success_canvas_ordered)

     /**
      * Replaces the base "send to another" text with canvas-specific wording.
      */
     override val secondaryButtonText: String get() =
         context.getString(R.string.order_success_send_canvas_again)

    /**
     * Remaining-credits line comes from the shared getCreditsString rules.
     */
    override val blurbText: String get() =
        getCreditsString(data.credits, data.freeCredits)
}
