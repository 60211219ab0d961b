package com.jalmevel.android.ui.productflow.photopicker.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Wrapper for lambda which returns view model store taking it from the lazy owner */
fun ViewModelStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    // Reading the lazy value resolves the owner on first call, not at creation.
    return { ownerDelegate.value.viewModelStore }
}
