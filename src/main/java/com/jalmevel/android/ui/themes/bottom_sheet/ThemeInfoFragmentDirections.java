/*
 * Supplies the navigation action from the theme info screen to the theme product info screen; the
 * action carries no arguments.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

@SuppressWarnings("ALL")
public class ThemeInfoFragmentDirections {
  private ThemeInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionThemeInfoFragmentToThemeProductInfoFragment() {
    // ActionOnlyNavDirections holds only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_themeInfoFragment_to_themeProductInfoFragment);
  }
}
