/*
 * Checks a StorIO Optional and returns true only when it holds a Product, so empty results can be
 * told apart before unwrapping.
 */
package com.jalmevel.android.ui.main

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.info.Product
import kotlin.jvm.functions.Function1

internal object MainViewModelLaunchProductByUuidS1 : Function1<Optional<Product>, Boolean> {
    override fun invoke(it: Optional<Product>): Boolean {
        return it.isPresent
    }
}
