/*
 * Receives each order the presenter emits so its product image can be drawn.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front

import com.jalmevel.android.objecttypes.products.Order2

interface ProductFrontView {
    fun setProductImage(order: Order2)
}
