/*
 * Chooses the ViewModelProvider.Factory for view model creation: the owner's default factory when
 * it has one, else the fragment's own.
 */
package com.jalmevel.android.ui.productflow.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProductFlowMainFragmentViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here runs its initializer on first access, so the owner must be
        // available by then.
        val owner = ownerDelegate.value
        return if ((owner as? HasDefaultViewModelProviderFactory) != null) {
            ((owner as? HasDefaultViewModelProviderFactory) as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
