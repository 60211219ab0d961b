/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is created on first call,
 * not construction.
 */
package com.jalmevel.android.ui.productflow.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductFlowMainFragmentViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
