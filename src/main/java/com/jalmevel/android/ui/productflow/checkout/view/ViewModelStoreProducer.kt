/*
 * Returns the view model store of the lazily resolved owner; only the first invoke resolves the
 * owner, and each call reads its store again.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
