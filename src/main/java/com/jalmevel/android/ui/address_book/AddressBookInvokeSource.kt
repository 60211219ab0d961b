/*
 * A fixed set of Serializable tags naming where the address book was opened from; each name is the
 * string sent with analytics.
 */
package com.jalmevel.android.ui.address_book

import java.io.Serializable

open class AddressBookInvokeSource(val name: String) : Serializable {

    object AccountSection : AddressBookInvokeSource("accountSection")
    object AddReminder : AddressBookInvokeSource("addReminder")
    object ProductFlow : AddressBookInvokeSource("productFlow")
    object Tab : AddressBookInvokeSource("tabBar")
}
