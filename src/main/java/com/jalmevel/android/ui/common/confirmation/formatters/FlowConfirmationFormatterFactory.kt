/*
 * Maps confirmation data to its formatter. getFormatter switches on the data subtype and passes
 * the context and data into the matching formatter. Proposition data goes through getPOPFormatter
 * instead, which splits further on the controls type.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType

object FlowConfirmationFormatterFactory {

    /**
     * The when has no else branch, so it compiles only because every sealed subtype is covered. A
     * new FlowConfirmationData subtype fails compilation until a branch is added here.
     */
    fun getFormatter(context: Context, data: FlowConfirmationData) : FlowConfirmationFormatter =
        when (data) {
            is FlowConfirmationData.PostcardFlowConfirmationData -> {
                PostcardFlowConfirmationFormatter(context, data)
            }
            is FlowConfirmationData.GreetingCardFlowConfirmationData -> {
                GreetingCardFlowConfirmationFormatter(context, data)
            }
            is FlowConfirmationData.PhotoFrameFlowConfirmationData -> {
                PhotoFrameFlowConfirmationFormatter(context, data)
            }
            is FlowConfirmationData.CanvasFlowConfirmationData -> {
                CanvasFlowConfirmationFormatter(context, data)
            }
            is FlowConfirmationData.PartnerPromoConfirmationData -> {
                PartnerPromoFlowConfirmationFormatter(context, data)
            }
            is FlowConfirmationData.PropositionConfirmationData -> getPOPFormatter(context, data)
            is FlowConfirmationData.RAFConfirmationData -> RAFConfirmationFormatter(context, data)
        }

    private fun getPOPFormatter(context: Context, data: FlowConfirmationData.PropositionConfirmationData)
            : FlowConfirmationFormatter =
        when (data.data.type) {
            FlowConfirmationControlsType.PROPOSITION_SINGLE,
            FlowConfirmationControlsType.PROPOSITION_MULTI,
            FlowConfirmationControlsType.PROPOSITION_CHALLENGE -> {
                POPFlowConfirmationFormatter(context, data)
            }
            else -> {
                POPStageTwoFlowConfirmationFormatter(context, data)
            }
        }
}
