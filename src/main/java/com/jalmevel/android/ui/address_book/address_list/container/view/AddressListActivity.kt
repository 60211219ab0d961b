/*
 * Hosts the address book screen: onCreate only sets the activity_address_book layout, and the
 * companion holds keys and integer codes that other code refers to.
 */
package com.jalmevel.android.ui.address_book.address_list.container.view

import android.os.Bundle
import com.jalmevel.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressListActivity : Hilt_AddressListActivity() {

    companion object {
        const val SELECTED_RECIPIENTS = "selected_recipients"
        /**
         * The container fragment looks up AddressBookOptions under this key, both in this
         * activity's intent and in its own arguments.
         */
        const val ADDRESS_BOOK_OPTIONS = "address_book_options"
        const val REQUEST_CODE_ADDRESS_BOOK = 313

        const val DRAFT_CREATED = 9403
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_book)
    }
}
