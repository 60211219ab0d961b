/*
 * Wraps an owner-producing lambda and calls it again on each invoke, returning its result.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
