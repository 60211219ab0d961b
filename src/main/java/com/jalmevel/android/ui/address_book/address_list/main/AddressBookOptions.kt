/*
 * Bundles the settings an address-book list is opened with into one Serializable value, and offers
 * three factory members for the tab, product-flow and account-section entry points. Each factory
 * fixes isFromFlow, isViewedInTab and invokeSource together, so callers get matching combinations
 * without setting every field.
 */
package com.jalmevel.android.ui.address_book.address_list.main

import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.ui.address_book.AddressBookInvokeSource
import java.io.Serializable

data class AddressBookOptions(
    val isFromFlow: Boolean,
    val isViewedInTab: Boolean = false,
    val isSingleSelection: Boolean,
    val product: Product? = null,
    val requestCode: Int = 0,
    val selectedRecipients: MutableSet<String> = mutableSetOf(),
    val invokeSource: AddressBookInvokeSource,
    val isAddReminderFlow: Boolean = false
) : Serializable {

    companion object {
        /**
         * A getter and not a stored value, so each access builds a new instance with its own empty
         * mutable selectedRecipients set.
         */
        val contactsTabAddressBookOptions get() = AddressBookOptions(
            isFromFlow = false,
            isViewedInTab = true,
            isSingleSelection = false,
            invokeSource = AddressBookInvokeSource.Tab
        )

        /**
         * A null selectedAddresses becomes an empty set, and the result is always copied into a
         * new mutable set. Later edits to the options therefore never reach the caller's set.
         * requestCode is set to 6000 only here; the other factories keep the default 0.
         */
        fun flowAddressBookOptions(
            product: Product?,
            isSingleSelection: Boolean = false,
            selectedAddresses: MutableSet<String>? = mutableSetOf()
        ) = AddressBookOptions(
            isFromFlow = true,
            product = product,
            requestCode = 6000,
            selectedRecipients = selectedAddresses.orEmpty().toMutableSet(),
            isSingleSelection = isSingleSelection,
            invokeSource = AddressBookInvokeSource.ProductFlow
        )

        /**
         * Differs from contactsTabAddressBookOptions only in invokeSource, which is
         * AccountSection.
         */
        val settingsAddressBookOptions get() = AddressBookOptions(
            isFromFlow = false,
            isViewedInTab = true,
            isSingleSelection = false,
            invokeSource = AddressBookInvokeSource.AccountSection
        )
    }
}
