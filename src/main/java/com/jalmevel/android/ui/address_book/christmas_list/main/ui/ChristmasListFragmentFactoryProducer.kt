/*
 * Picks, on every call, the factory that builds the view model: the lazily obtained owner's
 * default factory, or else the fragment's own. As a function object it fits wherever a factory
 * producer lambda is expected.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default view model factory, or the fragment's when the owner has none.
class ChristmasListFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Unlike the extras producer, this always forces the lazy owner, so the owner must be
        // resolvable whenever a factory is requested.
        val owner = ownerDelegate.value
        return (if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        } ?: fragment.defaultViewModelProviderFactory)
    }
}
