/*
 * Gives typed access to the views of the successfully_joined_trial_membership_dialog layout, whose
 * root is a MaterialCardView. inflate builds the view tree and then hands it to bind, which every
 * path goes through. bind looks up five required children by id in a fixed order and constructs
 * the object only if all five exist. Otherwise it throws a NullPointerException that names the
 * first missing id. The fields are final and are assigned only in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class SuccessfullyJoinedTrialMembershipDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the given view to MaterialCardView, so
   * any other root class throws a ClassCastException before the lookups finish.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonGoBack;

  @NonNull
  public final LottieAnimationView ltaWelcomeAnimation;

  @NonNull
  public final MaterialButton tvMembershipLetsGoButton;

  @NonNull
  public final TextView tvMembershipWelcomeDescription;

  @NonNull
  public final TextView tvMembershipWelcomeTitle;

  private SuccessfullyJoinedTrialMembershipDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonGoBack, @NonNull LottieAnimationView ltaWelcomeAnimation,
      @NonNull MaterialButton tvMembershipLetsGoButton,
      @NonNull TextView tvMembershipWelcomeDescription,
      @NonNull TextView tvMembershipWelcomeTitle) {
    this.rootView = rootView;
    this.buttonGoBack = buttonGoBack;
    this.ltaWelcomeAnimation = ltaWelcomeAnimation;
    this.tvMembershipLetsGoButton = tvMembershipLetsGoButton;
    this.tvMembershipWelcomeDescription = tvMembershipWelcomeDescription;
    this.tvMembershipWelcomeTitle = tvMembershipWelcomeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent for layout params. A true
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.successfully_joined_trial_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfullyJoinedTrialMembershipDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup overwrites id before searching. If button_go_back is present but
    // lta_welcome_animation is not, the break leaves id holding lta_welcome_animation, and the
    // later lookups never run.
    missingId: {
      id = R.id.button_go_back;
      MaterialButton buttonGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoBack == null) {
        break missingId;
      }

      id = R.id.lta_welcome_animation;
      LottieAnimationView ltaWelcomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltaWelcomeAnimation == null) {
        break missingId;
      }

      id = R.id.tv_membership_lets_go_button;
      MaterialButton tvMembershipLetsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipLetsGoButton == null) {
        break missingId;
      }

      id = R.id.tv_membership_welcome_description;
      TextView tvMembershipWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.tv_membership_welcome_title;
      TextView tvMembershipWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipWelcomeTitle == null) {
        break missingId;
      }

      // This line runs only when all five lookups returned non-null views.
      return new SuccessfullyJoinedTrialMembershipDialogBinding((MaterialCardView) rootView,
          buttonGoBack, ltaWelcomeAnimation, tvMembershipLetsGoButton,
          tvMembershipWelcomeDescription, tvMembershipWelcomeTitle);
    }
    // Converts the id kept at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
