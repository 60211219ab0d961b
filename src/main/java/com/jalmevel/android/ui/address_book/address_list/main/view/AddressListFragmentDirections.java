/*
 * Exposes the single navigation action from the address list to the empty address book screen as
 * NavDirections that carry only the action id from R and no arguments.
 */
package com.jalmevel.android.ui.address_book.address_list.main.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class AddressListFragmentDirections {
  private AddressListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddressBookListFragmentToAddressBookEmptyFragment() {
    return new ActionOnlyNavDirections(R.id.action_addressBookListFragment_to_addressBookEmptyFragment);
  }
}
