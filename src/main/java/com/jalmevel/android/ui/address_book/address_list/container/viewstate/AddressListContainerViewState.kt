/*
 * Sealed root type for state rendered by the address list container screen.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class AddressListContainerViewState: ViewState
