/*
 * Function0 that picks a ViewModelProvider.Factory from the Lazy owner, so the owner is resolved
 * only when a factory is requested.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, falling back to the fragment's.
public class AddressFormFragmentViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Null when the owner does not implement HasDefaultViewModelProviderFactory.
        val factoryPromise = ownerDelegate.value.run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        }

        // The fragment's factory is non-null, so a factory is always returned.
        return factoryPromise ?: (thisViewModels).defaultViewModelProviderFactory
    }
}
