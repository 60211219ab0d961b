/*
 * Loads the current order as a Single and attaches the product looked up from its first postcard
 * or greeting card. The caller receives the same order entity with its product field filled in.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetCurrentOrderWithProductsUseCase @Inject constructor(private val productRepository: ProductRepositoryRefactored, private val orderRepository: OrderRepositoryRefactored) : ReactiveUseCase.SingleNoParamUseCase<OrderEntity> {
    override fun getAction(): Single<OrderEntity> {
        return orderRepository.currentOrder.toSingle().flatMap { order -> inferAndAddProductTypeToOrder(order) }
    }

    fun inferAndAddProductTypeToOrder(orderEntity: OrderEntity): Single<OrderEntity> {
        // Stays empty when the order is neither kind or has no cards, but the product lookup below
        // is still made with it.
        var productUuId = ""
        if (orderEntity.isPostcardOrder()) {
            if (!orderEntity.postcards.isNullOrEmpty()) {
                // Only the first card's product uuid is used, and the !! is covered by the
                // isNullOrEmpty check just above.
                productUuId = orderEntity.postcards!![0].productUuid
            }
        } else if (orderEntity.isGreetingCardOrder()) {
            if (!orderEntity.greetingCards.isNullOrEmpty()) {
                productUuId = orderEntity.greetingCards!![0].productUuid
            }
        }
        return productRepository.getProductByUuid(productUuId).map { product ->
            orderEntity.product = product.orNull()
            return@map orderEntity
        }
    }
}
