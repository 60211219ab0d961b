/*
 * Supplies the ViewModelStore of the Lazy owner, which is initialized on first access if needed.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
