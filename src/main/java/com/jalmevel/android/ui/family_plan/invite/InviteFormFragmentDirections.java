/*
 * Gives the two navigation actions out of the invite form, one to the confirmation screen and one
 * to the error screen, each as argument-free NavDirections wrapping an action ID.
 */
package com.jalmevel.android.ui.family_plan.invite;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class InviteFormFragmentDirections {
  private InviteFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInviteFormFragmentToInviteConfirmationFragment() {
    return new ActionOnlyNavDirections(R.id.action_inviteFormFragment_to_inviteConfirmationFragment);
  }

  /**
   * Second destination from the form; the caller chooses between this and the confirmation action.
   */
  @NonNull
  public static NavDirections actionInviteFormFragmentToInviteErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_inviteFormFragment_to_inviteErrorFragment);
  }
}
