/*
 * Defines the closed set of user and screen actions for an address form, as subtypes of one sealed
 * class that implements ViewAction. Actions with data carry it in constructor fields, and actions
 * without data are singleton objects.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem

/**
 * Because the class is sealed, a `when` expression over it can be checked for exhaustiveness, so
 * adding a subtype makes such expressions fail to compile until they handle it.
 */
sealed class AddressFormFragmentViewAction: ViewAction {
    data class OnCountrySelected(val country: Country): AddressFormFragmentViewAction()
    data class OnUsaStateSelected(val state: State): AddressFormFragmentViewAction()

    object OnPostcodeFieldClick: AddressFormFragmentViewAction()
    object OnLine1FieldClick: AddressFormFragmentViewAction()
    object OnDontKnowPostcodeClick: AddressFormFragmentViewAction()

    data class OnAddressSelected(val address: AddressUi): AddressFormFragmentViewAction()
    data class OnRelationClicked(val recipientFirstName: String): AddressFormFragmentViewAction()
    data class OnAddressRelationshipChanged(val relationHandle: String): AddressFormFragmentViewAction()
    /**
     * Every field is nullable and defaults to null, so a caller can set only the fields that
     * changed and leave the rest out.
     */
    data class OnAddressFieldChanged(
            val firstName: String? = null,
            val nickname: String? = null,
            val line1: String? = null,
            val line2: String? = null,
            val town: String? = null,
            val state: String? = null,
            val postcode: String? = null,
    ): AddressFormFragmentViewAction()
    data class OnBirthdaySecondsChanged(val birthdayInSeconds: Long): AddressFormFragmentViewAction()

    /**
     * The callback is optional, and data-class equality compares the lambda by reference.
     */
    data class CheckAndShowEventRemindersScreen(val toDoNext: (() -> Unit)?) : AddressFormFragmentViewAction()
    data class CloseActivityReturningEditedAddress(val address: AddressUi) : AddressFormFragmentViewAction()

    data class OnSaveAddress(val overrideHomeAddress: Boolean): AddressFormFragmentViewAction()
    /**
     * As a plain class, two instances are never equal unless they are the same object, even when
     * their arrays hold the same events.
     */
    class EventsUpdated(val eventsList: Array<Events.Event>?): AddressFormFragmentViewAction()

    data class OnMoreOptionItemClicked(val item: MoreOptionsItem): AddressFormFragmentViewAction()
    object OnMoreOptionsClicked : AddressFormFragmentViewAction()
    object AddEventsClicked: AddressFormFragmentViewAction()

    /**
     * this action is assigned upon approval of [optionItem] from the more options menu
     */
    data class OnMoreOptionItemApproved(val optionItem: MoreOptionsItem) : AddressFormFragmentViewAction()

    data object OnRemoveHomeAddress : AddressFormFragmentViewAction()

    object OnAddAddressManually : AddressFormFragmentViewAction()
    object HandleExit : AddressFormFragmentViewAction()
}
