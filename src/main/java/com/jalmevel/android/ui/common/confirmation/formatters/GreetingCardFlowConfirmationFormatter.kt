/*
 * Supplies the confirmation texts for greeting card orders. The title and the secondary button
 * switch between card pack and single card according to the product handle, and the blurb uses the
 * base credit wording.
 */
package com.jalmevel.android.ui.common.confirmation.formatters

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Consumable

class GreetingCardFlowConfirmationFormatter(
    context: Context,
    private val data: FlowConfirmationData.GreetingCardFlowConfirmationData
) : BaseProductFlowConfirmationFormatter(context) {

    override fun getTitleText(): String =
        if (data.productHandle == Consumable.CardPack.toHandle()) {
            context.getString(R.string.order_success_gc_pack_ordered)
        } else {
            context.getString(R.string.order_success_card_ordered)
        }

    override fun getSecondaryButtonText(): String {
        // This uses the same handle test as the title, so a pack purchase gets pack-specific text
        // in both places. Other handles keep the base send-to-another text.
        return if (data.productHandle== Consumable.CardPack.toHandle()) {
            context.getString(R.string.gc_card_pack_payment_summery_secondary_button_text)
        } else {
            context.getString(R.string.order_success_send_to_another_button)
        }
    }

    override fun getBlurbText(): String =
        getCreditsString(data.credits, data.freeCredits)
}
