/*
 * Carries a single view event, which asks the view to toggle the selection of the address whose
 * UUID it holds.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class YourChristmasListViewEvent : ViewEvent {
    data class ToggleAddressSelection(val uuid: String) : YourChristmasListViewEvent()
}
