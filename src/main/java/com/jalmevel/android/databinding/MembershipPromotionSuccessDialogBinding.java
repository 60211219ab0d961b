/*
 * Wraps the membership_promotion_success_dialog layout, whose root is a MaterialCardView, and
 * exposes two buttons, a Lottie animation view and two text views as final fields. Both inflate
 * overloads end in bind, which finds each child by id and builds the binding only when all five
 * are present. Otherwise it throws a NullPointerException naming the first missing id. getRoot
 * gives back the card.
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

public final class MembershipPromotionSuccessDialogBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree; the five child fields are found beneath it.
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

  /**
   * Only bind calls this, so every argument has already been null-checked.
   */
  private MembershipPromotionSuccessDialogBinding(@NonNull MaterialCardView rootView,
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
  public static MembershipPromotionSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the parent only supplies layout params
   * there; the view is added afterwards, and only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static MembershipPromotionSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_promotion_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both the animation view and the title are missing, the
   * exception names lta_welcome_animation.
   */
  @NonNull
  public static MembershipPromotionSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The cast throws ClassCastException when the root passed in is not a MaterialCardView, even
      // though every child was found.
      return new MembershipPromotionSuccessDialogBinding((MaterialCardView) rootView, buttonGoBack,
          ltaWelcomeAnimation, tvMembershipLetsGoButton, tvMembershipWelcomeDescription,
          tvMembershipWelcomeTitle);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
