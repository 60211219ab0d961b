/*
 * Builds the navigation directions used to leave the help centre home screen; the class only holds
 * static factories.
 */
package com.jalmevel.android.ui.help_centre.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class HelpCentreHomeFragmentDirections {
  private HelpCentreHomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHelpCentreHomeFragmentToHelpCentreArticleFragment() {
    // No arguments are attached, so the graph action alone fixes the destination.
    return new ActionOnlyNavDirections(R.id.action_helpCentreHomeFragment_to_helpCentreArticleFragment);
  }
}
