/*
 * Supplies the ViewModelStore of a Lazy owner, resolving that owner only when invoked.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Returns the ViewModelStore of the lazily resolved owner.
public class AddressFormFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Later calls reuse the same owner but read its store again.
        return ownerDelegate.value.viewModelStore
    }
}
