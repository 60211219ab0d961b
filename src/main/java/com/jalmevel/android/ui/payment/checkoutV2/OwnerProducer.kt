/*
 * Turns a producer of an untyped value into a ViewModelStoreOwner producer.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    /**
     * The cast throws if the produced value is null or not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
