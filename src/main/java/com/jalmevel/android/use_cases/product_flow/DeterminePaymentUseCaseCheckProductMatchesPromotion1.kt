/*
 * Turns a product into a stream of its promotions, so that each promotion can be checked one by
 * one in a later step.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion
import com.jalmevel.android.objecttypes.products.info.Product
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object DeterminePaymentUseCaseCheckProductMatchesPromotion1 : Function1<Product, Publisher<out ApiProductPromotion>> {
    override fun invoke(product: Product): Publisher<out ApiProductPromotion> {
        // Flowable.fromIterable emits the promotions in list order and then completes; an empty
        // list gives a stream that completes with no items.
        return Flowable.fromIterable(product.productPromotions)
    }
}
