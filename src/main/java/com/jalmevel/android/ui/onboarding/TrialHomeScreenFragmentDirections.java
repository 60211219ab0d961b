/*
 * Exposes a single navigation action as a NavDirections object that a caller passes to a
 * NavController.
 */
package com.jalmevel.android.ui.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class TrialHomeScreenFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory.
   */
  private TrialHomeScreenFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries just the action ID and no arguments.
   */
  @NonNull
  public static NavDirections actionTrialHomeScreenFragmentToOccasionPanelFragment() {
    return new ActionOnlyNavDirections(R.id.action_trialHomeScreenFragment_to_occasionPanelFragment);
  }
}
