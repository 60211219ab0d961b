/*
 * Loads the product for an order once and pairs it with that order, so the next step receives both
 * values.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import io.reactivex.SingleSource

internal class DeterminePaymentUseCaseHandleCheckoutOtherPayment3(private val useCase: DeterminePaymentUseCase) : Function1<Order2, SingleSource<out Pair<Order2, Product>>> {
    override fun invoke(order: Order2): SingleSource<out Pair<Order2, Product>> {
        // map runs only when the repository single succeeds; if the lookup fails, the error passes
        // through unchanged.
        return useCase.productRepository.getProductByOrderOnce(order).map { product -> Pair(order, product) }
    }
}
