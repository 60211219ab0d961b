/*
 * Supplies CreationExtras, touching the Lazy owner only when the producer is missing or returns
 * null.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras producer, else the owner's default creation extras, else empty extras.
public class AddressFormFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The local copy lets the null-safe call work on one stable value.
        val extrasProducer = extrasProducer
        // An owner without the default-factory interface yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (
            ownerDelegate.value as? HasDefaultViewModelProviderFactory
            )?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
