/*
 * Sealed root type for actions passed to the address list container view model.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class AddressListContainerViewAction: ViewAction
