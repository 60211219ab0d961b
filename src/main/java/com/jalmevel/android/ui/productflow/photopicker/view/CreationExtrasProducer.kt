package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** wrapper for lambda which returns view model creation extras taking it from the producer or the lazy owner */
fun CreationExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    return {
        // An explicit extras producer wins and leaves the owner unresolved. Otherwise the owner's
        // defaults are used if it has them, falling back to empty extras.
        extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
