/*
 * Wraps an owner-producing lambda as a Function0 where a no-argument owner producer is expected.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner from the given producer.
public class AddressFormFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The producer runs on every invoke, and nothing is cached here.
        return ownerProducer()
    }
}
