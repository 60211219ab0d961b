/*
 * Gives the navigation action from the invite get-started screen to the invite form, as
 * NavDirections carrying only an action ID.
 */
package com.jalmevel.android.ui.family_plan.invite;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class InviteGetStartedFragmentDirections {
  /**
   * Private so the class is used only through its static method.
   */
  private InviteGetStartedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInviteGetStartedFragmentToInviteFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_inviteGetStartedFragment_to_inviteFormFragment);
  }
}
