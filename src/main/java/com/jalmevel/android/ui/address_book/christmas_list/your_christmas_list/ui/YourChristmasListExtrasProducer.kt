package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the CreationExtras for the fragment's view model.
 */
class YourChristmasListExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The owner delegate is read only when no extras producer is given, so passing a producer
     * never resolves the owner.
     */
    override fun invoke(): CreationExtras {
        // Uses the given producer first, then the owner's default extras, then empty extras.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
