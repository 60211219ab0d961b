/*
 * Unwraps the Product from a StorIO Optional by calling get() without checking first, so its input
 * should already have passed a presence test.
 */
package com.jalmevel.android.ui.main

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.info.Product
import kotlin.jvm.functions.Function1

internal object MainViewModelLaunchProductByUuidS2 : Function1<Optional<Product>, Product> {
    override fun invoke(it: Optional<Product>): Product {
        return it.get()
    }
}
