/*
 * Turns a list of orders into a one-item Flowable holding the orders worth showing. Each order
 * passes through OrderWithProductsIfIncluded, which may load its products depending on
 * includeProducts, then goes through the filter, and the orders that pass are gathered back into
 * one list.
 */
package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.entities.OrderEntity
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class OrdersListToPublisher(
    private val includeProducts: Boolean,
    private val ordersManager: OrdersManager
) : Function1<List<OrderEntity>, Publisher<out List<OrderEntity>>> {
    /**
     * flatMapSingle emits each order as its Single completes, so the result may be in a different
     * order from the input; an empty input still emits one empty list.
     */
    override fun invoke(orders: List<OrderEntity>): Publisher<out List<OrderEntity>> =
        Flowable.fromIterable(orders)
            .flatMapSingle(OrderWithProductsIfIncluded(includeProducts, ordersManager)::invoke)
            .filter {
                // Keep visible orders that have at least one product with a front image
                if (ordersManager.nonHiddenOrders(it) &&
                    (it.greetingCards?.any { !it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty()
                            || !it.frontImagePayload?.fullImageUrl.isNullOrEmpty() } == true
                            || it.postcards?.any { !it.frontImagePayload?.thumbnailImagePath.isNullOrEmpty()
                            || !it.frontImagePayload?.fullImageUrl.isNullOrEmpty() } == true)
                ) {
                    return@filter true
                }
                // A null greetingCards or postcards list makes ?.any return null, which fails the
                // == true check, so that list counts as having no image.
                return@filter false
            }
            .toList()
            .toFlowable()
}
