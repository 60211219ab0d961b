/*
 * Wraps the successfully_upgraded_membership_dialog layout in an object with one typed field per
 * required view: two buttons, an animation, an icon and two texts. The inflate overloads build the
 * tree and pass it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * finds the six children by id in a fixed order and constructs the binding only after every search
 * succeeds. A missing child stops the searches and raises a NullPointerException that carries that
 * child's resource name. The fields never change after the private constructor assigns them.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class SuccessfullyUpgradedMembershipDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast to MaterialCardView throws a ClassCastException if
   * the layout's root is of another class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonNegativeDialog;

  @NonNull
  public final MaterialButton buttonPositiveDialog;

  @NonNull
  public final LottieAnimationView ltaUpgradeSuccessAnimation;

  /**
   * Declared as an ImageView, so the view found under lta_upgrade_success_icon must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView ltaUpgradeSuccessIcon;

  @NonNull
  public final TextView tvMembershipWelcomeDescription;

  @NonNull
  public final TextView tvMembershipWelcomeTitle;

  private SuccessfullyUpgradedMembershipDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonNegativeDialog, @NonNull MaterialButton buttonPositiveDialog,
      @NonNull LottieAnimationView ltaUpgradeSuccessAnimation,
      @NonNull ImageView ltaUpgradeSuccessIcon,
      @NonNull TextView tvMembershipWelcomeDescription,
      @NonNull TextView tvMembershipWelcomeTitle) {
    this.rootView = rootView;
    this.buttonNegativeDialog = buttonNegativeDialog;
    this.buttonPositiveDialog = buttonPositiveDialog;
    this.ltaUpgradeSuccessAnimation = ltaUpgradeSuccessAnimation;
    this.ltaUpgradeSuccessIcon = ltaUpgradeSuccessIcon;
    this.tvMembershipWelcomeDescription = tvMembershipWelcomeDescription;
    this.tvMembershipWelcomeTitle = tvMembershipWelcomeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfullyUpgradedMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfullyUpgradedMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent to build layout params, and attaching happens afterwards.
    // With attachToParent true and no parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.successfully_upgraded_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfullyUpgradedMembershipDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each search assigns id first. With button_negative_dialog present and button_positive_dialog
    // absent, the break leaves id at button_positive_dialog, so the four later ids are never
    // searched.
    missingId: {
      id = R.id.button_negative_dialog;
      MaterialButton buttonNegativeDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeDialog == null) {
        break missingId;
      }

      id = R.id.button_positive_dialog;
      MaterialButton buttonPositiveDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveDialog == null) {
        break missingId;
      }

      id = R.id.lta_upgrade_success_animation;
      LottieAnimationView ltaUpgradeSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltaUpgradeSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.lta_upgrade_success_icon;
      ImageView ltaUpgradeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ltaUpgradeSuccessIcon == null) {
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

      // Only reached once all six searches have returned views.
      return new SuccessfullyUpgradedMembershipDialogBinding((MaterialCardView) rootView,
          buttonNegativeDialog, buttonPositiveDialog, ltaUpgradeSuccessAnimation,
          ltaUpgradeSuccessIcon, tvMembershipWelcomeDescription, tvMembershipWelcomeTitle);
    }
    // Maps the id stored at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
