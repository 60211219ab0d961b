package com.jalmevel.android.ui.address_book.christmas_list.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressBookListAdapter

/**
 * Object members are singletons that carry no data. Data class members compare equal whenever
 * their fields match, so two taps with equal TapData are indistinguishable.
 */
sealed class ChristmasListViewAction : ViewAction {
  /**
   * Represents an action of tapping an address in the address book list.
   *
   * @param tapData The data associated with the tap event.
   */
  data class OnAddressTap(val tapData: AddressBookListAdapter.TapData) : ChristmasListViewAction()

  /**
   * Represents an action of saving the user's data.
   */
  object Save : ChristmasListViewAction()

  /**
   * Represents an action of navigating back.
   */
  object Back : ChristmasListViewAction()

  /**
   * Represents an action of receiving a new address.
   *
   * @param newAddress The new address to be processed.
   */
  data class NewAddressCreated(val newAddress: AddressUi) : ChristmasListViewAction()

  /**
   * Represents an action of changing the selection of addresses.
   *
   * @param selectedUuids The set of UUIDs for the currently selected addresses.
   */
  data class OnAddressSelectionChange(val selectedUuids: Set<String>) : ChristmasListViewAction()

  /**
   * Represents an action taken when a category is selected.
   *
   * @property uuid The UUID of the selected category.
   */
  data class CategorySelected(val uuid: String) : ChristmasListViewAction()

  /**
   * Represents an action to create a new address.
   */
  object CreateNewAddress : ChristmasListViewAction()
}
