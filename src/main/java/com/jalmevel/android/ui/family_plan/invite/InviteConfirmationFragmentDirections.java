/*
 * Gives the navigation action from the invite confirmation screen back to the invite form, as
 * NavDirections holding only an action ID.
 */
package com.jalmevel.android.ui.family_plan.invite;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class InviteConfirmationFragmentDirections {
  /**
   * Private so the class is used only statically.
   */
  private InviteConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInviteConfirmationFragmentToInviteFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_inviteConfirmationFragment_to_inviteFormFragment);
  }
}
