/*
 * Works as a plain function object, so it can be passed wherever a () -> CreationExtras producer
 * is expected. An explicit producer takes precedence, and the owner is resolved only when no
 * explicit producer was given.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the view model creation extras, falling back to the owner's defaults.
class ChristmasListFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val localExtrasProducer = extrasProducer
        if (localExtrasProducer != null) {
            return localExtrasProducer.invoke()
        }
        // Reading value triggers the lazy owner lookup, and only on this fallback path.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without default extras contributes nothing, so creation proceeds with no
            // extras.
            CreationExtras.Empty
        }
    }
}
