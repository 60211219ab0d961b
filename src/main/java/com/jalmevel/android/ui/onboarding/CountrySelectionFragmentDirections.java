/*
 * Provides the two navigation actions out of the country selection screen: one to sign-up
 * confirmation and one to the trial home screen. Each is returned as NavDirections carrying only
 * an action id and no arguments. The private constructor keeps the class usable through its static
 * methods only.
 */
package com.jalmevel.android.ui.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class CountrySelectionFragmentDirections {
  private CountrySelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCountrySelectionFragmentToSignUpConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_signUpConfirmationFragment);
  }

  @NonNull
  public static NavDirections actionCountrySelectionFragmentToTrialHomeScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_countrySelectionFragment_to_trialHomeScreenFragment);
  }
}
