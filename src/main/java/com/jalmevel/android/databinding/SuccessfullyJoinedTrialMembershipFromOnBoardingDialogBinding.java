/*
 * Binds the successfully_joined_trial_membership_from_on_boarding_dialog layout to a set of typed
 * fields. Whether a caller inflates the layout or passes in an existing tree, control ends in
 * bind. bind searches under the root for five required ids in order, including a progress bar and
 * its label. It returns a new binding only when all five are found, and otherwise throws with the
 * resource name of the first missing one. Each field is final and is set once in the private
 * constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding implements ViewBinding {
  /**
   * getRoot hands back this field. The view given to bind must be a MaterialCardView, or the cast
   * there throws a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView ltaWelcomeAnimation;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final MaterialButton tvMembershipLetsGoButton;

  @NonNull
  public final TextView tvMembershipWelcomeTitle;

  @NonNull
  public final TextView tvProgress;

  private SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding(
      @NonNull MaterialCardView rootView, @NonNull LottieAnimationView ltaWelcomeAnimation,
      @NonNull ProgressBar pbProgress, @NonNull MaterialButton tvMembershipLetsGoButton,
      @NonNull TextView tvMembershipWelcomeTitle, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ltaWelcomeAnimation = ltaWelcomeAnimation;
    this.pbProgress = pbProgress;
    this.tvMembershipLetsGoButton = tvMembershipLetsGoButton;
    this.tvMembershipWelcomeTitle = tvMembershipWelcomeTitle;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent is used only to derive
    // layout params. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.successfully_joined_trial_membership_from_on_boarding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in this order. If pb_progress and tv_progress are both absent, the break
    // occurs at pb_progress, and that id alone appears in the message.
    missingId: {
      id = R.id.lta_welcome_animation;
      LottieAnimationView ltaWelcomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltaWelcomeAnimation == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_membership_lets_go_button;
      MaterialButton tvMembershipLetsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLetsGoButton == null) {
        break missingId;
      }

      id = R.id.tv_membership_welcome_title;
      TextView tvMembershipWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The view given to bind is cast here, after all five children have been found.
      return new SuccessfullyJoinedTrialMembershipFromOnBoardingDialogBinding(
          (MaterialCardView) rootView, ltaWelcomeAnimation, pbProgress, tvMembershipLetsGoButton,
          tvMembershipWelcomeTitle, tvProgress);
    }
    // Resolves the last id assigned before the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
