/*
 * Exposes the currentProduct property of a bound PostcardPresenter as a Kotlin property reference,
 * so callers read and write that presenter's field directly.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.products.info.Product

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GetCurrentProductProperty(
        receiver: PostcardPresenter
) : MutablePropertyReference0Impl(receiver,
        PostcardPresenter::class.java,
        "currentProduct",
        "getCurrentProduct()Lcom/jalmevel/android/objecttypes/products/info/Product;",
        0) {

    override fun get(): Any? {
        return (receiver as PostcardPresenter).currentProduct
    }

    /**
     * The value is cast to Product, so null or any other type throws before the presenter is
     * changed.
     */
    override fun set(value: Any?) {
        (receiver as PostcardPresenter).currentProduct = value as Product
    }

}
