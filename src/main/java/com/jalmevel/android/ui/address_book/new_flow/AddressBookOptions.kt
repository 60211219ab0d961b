/*
 * Serializable options for opening the address book, with companion factories for a flow preset
 * and a settings preset.
 */
package com.jalmevel.android.ui.address_book.new_flow

import com.jalmevel.android.objecttypes.products.info.Product
import java.io.Serializable

data class AddressBookOptions(
    val isFromFlow: Boolean,
    val isSingleSelection: Boolean,
    val product: Product? = null,
    val requestCode: Int = 0,
    val selectedRecipients: Set<String> = mutableSetOf(),
) : Serializable {
    companion object {

        /**
         * Copies the selection into a new mutable set, null becoming empty, and fixes isFromFlow
         * to true and requestCode to 6000.
         */
        fun flowAddressBookOptions(product: Product?, isSingleSelection: Boolean = false, selectedAddresses: Set<String>? = mutableSetOf()) =
            AddressBookOptions(
                true, isSingleSelection, product, 6000, selectedAddresses?.toMutableSet() ?: mutableSetOf()
            )

        /**
         * Not from a flow, multi-selection, no product, requestCode 0.
         */
        fun getSettingsAddressBookOptions() = AddressBookOptions(false, false)
    }
}
