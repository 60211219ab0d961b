/*
 * Supplies creation extras for building a view model. A given producer always wins, and the lazy
 * owner is resolved only when no producer is set. The owner's default extras are used, or empty
 * extras when it offers no defaults.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Try to use an extras producer that was set, or extras from the owner
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory has no default extras to pass on.
                    CreationExtras.Empty
                }
            }
    }
}
