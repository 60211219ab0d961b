package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.lifecycle.ViewModelStoreOwner

/** Wrapper for lambda which returns view model store owner taking it from the owner producer */
fun ViewModelStoreOwnerProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    // Calls ownerProducer on every invocation, so nothing is cached here.
    return { ownerProducer() }
}
