/*
 * Returns the view model store of the lazily resolved owner. Reading the lazy value resolves the
 * owner on first use.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
