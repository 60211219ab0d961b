/*
 * Chooses the view model factory when invoked. It uses the owner's default factory when the owner
 * provides one, and otherwise falls back to the fragment's own default factory.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val lazy = ownerLazy
        // Reading value resolves the lazy owner on the first invoke and reuses that owner
        // afterwards.
        val owner = lazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
