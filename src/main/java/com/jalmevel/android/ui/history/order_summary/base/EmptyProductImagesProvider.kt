package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditedEvent

/**
 * Maps any order-edited event to a successful result with no image URLs.
 */
internal object EmptyProductImagesProvider : Function1<OrderEditedEvent, Data2<List<String>>> {

    /**
     * The event is ignored, and the result is always success with an empty list.
     */
    override fun invoke(it: OrderEditedEvent): Data2<List<String>> = Data2.success(listOf())
}
