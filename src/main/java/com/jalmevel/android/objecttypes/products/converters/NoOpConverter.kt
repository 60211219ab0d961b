/*
 * Passes an order through unchanged, for cases where no conversion is needed.
 */
package com.jalmevel.android.objecttypes.products.converters

import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.OrderConverter
import com.jalmevel.android.objecttypes.products.info.Product
import io.reactivex.Flowable

class NoOpConverter : OrderConverter<Order2, Product, Order2>() {
    override fun convert(inputOrder: Order2, outputProduct: Product): Flowable<Order2> {
        // The product argument is ignored, and the stream emits the same input order once and then
        // completes.
        return Flowable.just(inputOrder)
    }
}
