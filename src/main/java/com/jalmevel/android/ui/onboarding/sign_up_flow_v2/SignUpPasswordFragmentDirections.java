/*
 * Supplies the only direction out of the password screen, an argument-free action to the name
 * screen wrapped in ActionOnlyNavDirections with an empty Bundle.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class SignUpPasswordFragmentDirections {
  private SignUpPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpPasswordFragmentToSignUpNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpPasswordFragment_to_signUpNameFragment);
  }
}
