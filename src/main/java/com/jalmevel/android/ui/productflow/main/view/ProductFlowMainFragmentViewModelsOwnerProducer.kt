/*
 * Forwards each call to the wrapped ownerProducer, returning whatever owner it yields, with no
 * caching.
 */
package com.jalmevel.android.ui.productflow.main.view

import androidx.lifecycle.ViewModelStoreOwner

class ProductFlowMainFragmentViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
