/*
 * Supplies the navigation action from the your Christmas list screen to the Christmas list screen
 * as an argument-free NavDirections wrapping the resource action id.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class YourChristmasListFragmentDirections {
  private YourChristmasListFragmentDirections() {
  }

  @NonNull
  public static NavDirections yourChristmasListToChristmasList() {
    return new ActionOnlyNavDirections(R.id.yourChristmasList_to_christmasList);
  }
}
