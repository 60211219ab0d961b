/*
 * Defines the closed set of states and one-off requests that the address form screen can receive.
 * Each one is a subtype of ViewState and carries only the payload it needs. Because the hierarchy
 * is sealed, a `when` over it can be exhaustive, so adding a subtype makes every such `when`
 * handle it.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.utils.validation.AddressValidator
import java.util.Calendar

sealed class AddressFormFragmentViewState : ViewState {
    /**
     * Data classes compare by value, so two emissions with equal fields, such as Spinner(true)
     * twice in a row, are equal to each other.
     */
    data class Spinner(val shouldShow: Boolean) : AddressFormFragmentViewState()
    data class SelectedCountry(val selectedCountry: Country?) : AddressFormFragmentViewState()
    data class SaveAddressState(val saveAddressState: AddressFormViewModel.SaveAddressState) : AddressFormFragmentViewState()
    data class ErrorFields(val errorFields: List<AddressValidator.Field>) : AddressFormFragmentViewState()
    data class CurrentAddress(val address: AddressUi, val isUSAddress: Boolean) : AddressFormFragmentViewState()
    data class AreYouSureDialog(val option: MoreOptionsItem.DeleteAddressOption) : AddressFormFragmentViewState()
    data class RemoveHomeDialog(val currentAddress: AddressUi) : AddressFormFragmentViewState()
    data class SetAsHomeDialog(
        val currentAddress: AddressUi,
        val overrideHomeAddress: Boolean
    ) : AddressFormFragmentViewState()

    data class MoreOptions(val title: Int, val options: List<MoreOptionsItem>) : AddressFormFragmentViewState()
    data class ConfirmationBeforeExit(val shouldShowConfirmationBeforeExit: Boolean) : AddressFormFragmentViewState()
    data class UsaStates(val states: List<State>) : AddressFormFragmentViewState()
    data class SelectedState(val selectedState: State) : AddressFormFragmentViewState()
    data class Countries(val countries: List<Country>) : AddressFormFragmentViewState()
    data class DatePicker(val calendar: Calendar) : AddressFormFragmentViewState()
    data class Relationship(val data: RelationshipUiData?) : AddressFormFragmentViewState()
    data class UserFullName(val fullName: String) : AddressFormFragmentViewState()
    /**
     * Objects carry no data and exist as single instances, so every emission of one equals the
     * previous one. A consumer that drops equal consecutive states would show it only once.
     */
    object CantDeliverErrorDialog : AddressFormFragmentViewState()
    object InvalidStateAndZipErrorDialog : AddressFormFragmentViewState()
    class ShowEventReminderPopup(
        val addressUi: Events.AddressUi?,
        val recipientEvents: Array<Events.Event>?,
        val toDoNext: (() -> Unit)?
    ) : AddressFormFragmentViewState()
}
