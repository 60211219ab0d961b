/*
 * Lists every state the address list view can receive, from loading and option flags to address,
 * category, selection and reminder data, with each state holding only its own fields.
 */
package com.jalmevel.android.ui.address_book.address_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events

/**
 * Sealed, so a when over these states can cover every subtype without an else branch.
 */
sealed class AddressListViewState : ViewState {
    data object Loading : AddressListViewState()

    data class SetRafText(val text: String) : AddressListViewState()

    data class SetViewOptions(
        val showSelectionNumber: Boolean,
        val systemMessages: ConfigSO.SystemMessages? = null
    ) : AddressListViewState()

    /**
     * Every field has a default, so SetAddressesData() yields no addresses, relationships hidden
     * and no reminder panel.
     */
    data class SetAddressesData(
        val addresses: List<AddressUi> = mutableListOf(),
        val showRelationships: Boolean = false,
        val calendarPanelData: AddressListViewModel.ReminderPanelUi? = null
    ) : AddressListViewState()

    data class SetCategoriesData(val categories: List<RelationshipCategoryUiData> = mutableListOf()) :
        AddressListViewState()

    data class SelectedAddressesCountChange(val count: Int = 0) : AddressListViewState()

    data class ShowEditAddressOptions(val address: AddressUi) : AddressListViewState()

    data class SetSelectedAddresses(val selectedAddresses: Set<String>) : AddressListViewState()

    data class SetChristmasList(
        val completedEvents: Int,
        val totalEvents: Int,
        val showAtBottom: Boolean
    ) : AddressListViewState()

    /**
     * A plain class, not a data class, so two popups with equal contents are still unequal;
     * recipientEvents may be null.
     */
    class ShowEventReminderPopup(
        val addressUi: Events.AddressUi,
        val recipientEvents: Array<Events.Event>?
    ) : AddressListViewState()
}
