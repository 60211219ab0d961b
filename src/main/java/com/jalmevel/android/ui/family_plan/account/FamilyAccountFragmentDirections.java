/*
 * Gives the navigation action from the family account screen to its form screen, as NavDirections
 * that carry only an action ID and no arguments.
 */
package com.jalmevel.android.ui.family_plan.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class FamilyAccountFragmentDirections {
  /**
   * Private so the class is used only through its static method.
   */
  private FamilyAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFamilyAccountFragmentToFamilyAccountFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_familyAccountFragment_to_familyAccountFormFragment);
  }
}
