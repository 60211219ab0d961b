/*
 * Holds the settings for opening the address book screen, as a Serializable data class. It has two
 * factories, one for entry from a flow and one for entry from settings.
 */
package com.jalmevel.android.ui.address_book

import com.jalmevel.android.objecttypes.products.info.Product

import java.io.Serializable

/**
 * Without other arguments, requestCode is 0, there is no product and selectedRecipients is an
 * empty set.
 */
data class AddressBookActivityOptions(val isFromFlow: Boolean,
                                 val isSingleSelection: Boolean,
                                      val product: Product? = null,
                                 val requestCode: Int = 0,
                                 val selectedRecipients: Set<String> = mutableSetOf() ): Serializable{
    companion object {

        /**
         * A null selectedAddresses falls back to an empty set. Otherwise the set is copied with
         * toMutableSet, so later changes to the caller's set don't reach these options.
         */
        fun flowAddressBookOptions(product: Product?,
                                   isSingleSelection: Boolean = false,
                                   selectedAddresses: Set<String>? = LinkedHashSet()): AddressBookActivityOptions {
            // 6000 is the request code used when the address book is opened from a flow
            val options = AddressBookActivityOptions(true,
                    isSingleSelection,
                    product,
                    6000,
                    selectedAddresses?.toMutableSet() ?: mutableSetOf())
            return options
        }

        /**
         * Gives isFromFlow false and multiple selection, and leaves product null, requestCode 0
         * and no preselected recipients.
         */
        fun getSettingsAddressBookOptions(): AddressBookActivityOptions {
            return AddressBookActivityOptions(false,
                    false,
                    null)
        }

    }
}
