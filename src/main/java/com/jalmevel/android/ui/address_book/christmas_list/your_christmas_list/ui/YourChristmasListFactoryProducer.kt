package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelProvider.Factory for the fragment's view model.
 */
class YourChristmasListFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The owner is always resolved here; an owner without a default factory falls back to
     * thisViewModels, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Prefers the owner's default factory, otherwise the fragment's own.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
