/*
 * Declares Christmas list events; the only one asks to toggle an address's selection by UUID.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ChristmasListViewEvent : ViewEvent {
  data class ToggleAddressSelection(val uuid: String) : ChristmasListViewEvent()
}
