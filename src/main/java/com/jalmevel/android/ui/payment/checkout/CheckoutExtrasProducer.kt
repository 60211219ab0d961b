/*
 * Supplies CreationExtras for building the checkout ViewModel, trying an optional caller-supplied
 * producer before the lazily resolved owner.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class CheckoutExtrasProducer(val extrasProducer: Function0<CreationExtras?>?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
        Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A producer result is used only when non-null; a missing producer or a null result falls
        // through to the owner.
        extrasProducer?.let {
            val ext = it.invoke()
            if (ext != null) {
                return ext
            }
        }
        // Reading value may create the lazy owner here; an owner without default factory support
        // gets CreationExtras.Empty.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory)  {
            return owner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
