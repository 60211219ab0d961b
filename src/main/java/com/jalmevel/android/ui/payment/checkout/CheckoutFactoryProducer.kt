/*
 * Chooses the ViewModelProvider.Factory for the checkout ViewModel, preferring the default factory
 * of the lazily resolved owner.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class CheckoutFactoryProducer(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0),
        Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // A null factory from the owner, or an owner without default factory support, falls
            // back to the fragment's own default factory.
            owner.defaultViewModelProviderFactory?.let {
                return it
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
