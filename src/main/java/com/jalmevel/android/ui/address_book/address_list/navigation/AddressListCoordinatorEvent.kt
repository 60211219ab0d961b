/*
 * Defines the closed set of navigation requests that the address list screen hands to a
 * coordinator. A `when` over this sealed type must cover every case. The two objects carry no
 * data, while the classes carry what the next screen, dialog or activity result needs.
 */
package com.jalmevel.android.ui.address_book.address_list.navigation

import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class AddressListCoordinatorEvent : CoordinatorEvent {

    object CalendarPanel : AddressListCoordinatorEvent()
    object BackSelected : AddressListCoordinatorEvent()

    /**
     * Unlike its siblings this is a plain class, so two instances compare by identity rather than
     * by content, and it gets no `copy` or generated `toString`.
     */
    class EventRemindersPopup(
        addressUi: Events.AddressUi,
        recipientEvents: Array<Events.Event>?,
        listener: ((Array<Events.Event>, String, Boolean) -> Unit)?
    ) : AddressListCoordinatorEvent() {
        val addressUi = addressUi
        val recipientEvents = recipientEvents
        val listener = listener
    }

    data class AddressList(val addressBookOptions: AddressBookOptions) : AddressListCoordinatorEvent()

    data class EmptyAddressList(val addressBookOptions: AddressBookOptions) : AddressListCoordinatorEvent()

    data class StartUserProfile(val addressUi: Events.AddressUi, val list: ArrayList<Events.Event>?) : AddressListCoordinatorEvent()

    data class StartChristmasList(val totalEvents: Int) : AddressListCoordinatorEvent()

    data class StartProduct(val productHandle: String, val addressesUuids: List<String>) : AddressListCoordinatorEvent()

    /**
     * With no argument this falls back to `AddressFormViewModel.newRecipient`.
     */
    data class StartAddressForm(val options: AddressFormViewModel.AddressFormOptions = AddressFormViewModel.newRecipient) : AddressListCoordinatorEvent()

    /**
     * The callback defaults to null, so a dialog can be requested with no tap handling.
     */
    data class ShowDialog(val dialogData: DialogData, val tapCallback: ((DialogTap) -> Unit)? = null) :
        AddressListCoordinatorEvent()

    data class StartStsDialog(val stsCount: Int) : AddressListCoordinatorEvent()

    /**
     * `createdDraft` is false unless set, and the set type collapses duplicate ids.
     */
    data class CloseActivity(val selectedAddressIds: Set<String>, val createdDraft: Boolean = false) : AddressListCoordinatorEvent()
}
