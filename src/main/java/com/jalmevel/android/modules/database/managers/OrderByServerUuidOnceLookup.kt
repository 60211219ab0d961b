/*
 * Reloads a present order together with its products through the manager and rewraps it as a
 * present result; an empty result passes through unchanged without a query.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.SingleSource

internal class OrderByServerUuidOnceLookup(
    private val manager: OrdersManager
) : Function1<OptionalResult<OrderEntity>, SingleSource<out OptionalResult<OrderEntity>>> {

    override fun invoke(it: OptionalResult<OrderEntity>): SingleSource<out OptionalResult<OrderEntity>> {
        return if (it.isPresent) {
            manager.getOrderWithProducts(it.get())
                .map { order ->
                    OptionalResult.of(order)
                }
        } else {
            // Reuses the same empty instance.
            Single.just(it)
        }
    }
}
