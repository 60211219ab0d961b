/*
 * Sealed view-event type for this screen, with no subclasses declared.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class AddressEmptyListViewEvent : ViewEvent
