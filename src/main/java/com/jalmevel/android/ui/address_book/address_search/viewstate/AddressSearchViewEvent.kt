/*
 * Sealed base type for the address search screen's view events, with no subtypes declared.
 */
package com.jalmevel.android.ui.address_book.address_search.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class AddressSearchViewEvent : ViewEvent
