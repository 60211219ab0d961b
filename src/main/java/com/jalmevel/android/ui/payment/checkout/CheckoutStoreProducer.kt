/*
 * Reads the ViewModelStore from the lazily resolved owner on each call, initializing that owner
 * first if it is not yet created.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class CheckoutStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0),
        Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value.viewModelStore)
    }
}
