package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditedEvent

/**
 * Keeps only order-edited events with event code 48.
 */
internal object UploadProductImagesFilter : Function1<OrderEditedEvent, Boolean> {

    /**
     * Only events with code 48 pass, and all other edits are dropped.
     */
    override fun invoke(it: OrderEditedEvent): Boolean =
            it.event == 48
}
