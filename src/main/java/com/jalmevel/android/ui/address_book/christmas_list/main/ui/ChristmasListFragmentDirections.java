/*
 * Supplies the navigation action out of the Christmas list screen as a NavDirections value that
 * carries only the resource action id and no arguments.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class ChristmasListFragmentDirections {
  private ChristmasListFragmentDirections() {
  }

  @NonNull
  public static NavDirections christmasListToYourChristmasList() {
    return new ActionOnlyNavDirections(R.id.christmasList_to_yourChristmasList);
  }
}
