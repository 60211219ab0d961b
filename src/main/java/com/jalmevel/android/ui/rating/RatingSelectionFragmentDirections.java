/*
 * Navigation helper that returns the directions for the action from the rating selection screen to
 * the rating feedback screen, with no arguments.
 */
package com.jalmevel.android.ui.rating;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class RatingSelectionFragmentDirections {
  private RatingSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRatingSelectionFragmentToRatingFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_ratingSelectionFragment_to_ratingFeedbackFragment);
  }
}
