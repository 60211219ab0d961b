/*
 * Loads an order's products through the manager when the flag set at construction is true;
 * otherwise emits the same order unchanged without querying.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity

import io.reactivex.Single
import io.reactivex.SingleSource

internal class OrderWithProductsIfIncluded(private val includeProducts: Boolean, private val manager: OrdersManager)
    : Function1<OrderEntity, SingleSource<out OrderEntity>> {
    override fun invoke(order: OrderEntity) =
            if (includeProducts) manager.getOrderWithProducts(order)
            else Single.just(order)
}
