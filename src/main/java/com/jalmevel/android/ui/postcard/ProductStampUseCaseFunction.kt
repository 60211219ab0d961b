/*
 * Maps a product to the TNImage publisher that the given PostcardCreateDefaultStampUseCase returns
 * for it, so it fits an Rx flatMap step.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class ProductStampUseCaseFunction(private val stampUseCase: PostcardCreateDefaultStampUseCase) : Function<Product, Publisher<out TNImage>> {

    /**
     * Only the product's handle reaches the use case; other product fields do not affect the
     * request.
     */
    override fun apply(product: Product): Publisher<out TNImage> {
        return stampUseCase.getAction(product.handle)

    }

}
