/*
 * Gives the navigation action from the invite error screen back to the invite form, as
 * argument-free NavDirections holding only an action ID.
 */
package com.jalmevel.android.ui.family_plan.invite;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class InviteErrorFragmentDirections {
  private InviteErrorFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInviteErrorFragmentToInviteFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_inviteErrorFragment_to_inviteFormFragment);
  }
}
