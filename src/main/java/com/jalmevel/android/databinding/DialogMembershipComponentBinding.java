/*
 * Gives typed access to the views of the dialog_membership_component layout: a CardView root
 * holding a title, a description, an image, a button, four guidelines, a Lottie animation view and
 * a shimmer container. The static inflate overloads create the tree, and both end in bind, which
 * resolves ten child ids one after another and calls the private constructor only when every
 * lookup succeeds. The resulting object only stores references; callers drive the animation, the
 * shimmer and the button through the public fields, and getRoot returns the card.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogMembershipComponentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton dialogMembershipComponentButton;

  @NonNull
  public final TextView dialogMembershipComponentDescription;

  @NonNull
  public final ImageView dialogMembershipComponentImage;

  @NonNull
  public final TextView dialogMembershipComponentTitle;

  /**
   * The guideline fields follow the alphabetical order of their ids, which places guideline7 after
   * guideline12; each field is tied only to the id of the same name.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final LottieAnimationView membershipPlanAnimation;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Argument order must match the call at the end of bind, because four Guidelines and two
   * TextViews share types and a swap would still compile.
   */
  private DialogMembershipComponentBinding(@NonNull CardView rootView,
      @NonNull MaterialButton dialogMembershipComponentButton,
      @NonNull TextView dialogMembershipComponentDescription,
      @NonNull ImageView dialogMembershipComponentImage,
      @NonNull TextView dialogMembershipComponentTitle, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline7,
      @NonNull LottieAnimationView membershipPlanAnimation,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.dialogMembershipComponentButton = dialogMembershipComponentButton;
    this.dialogMembershipComponentDescription = dialogMembershipComponentDescription;
    this.dialogMembershipComponentImage = dialogMembershipComponentImage;
    this.dialogMembershipComponentTitle = dialogMembershipComponentTitle;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.membershipPlanAnimation = membershipPlanAnimation;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment, so the root has no container layout
    // params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below runs only when attachToParent is true and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_membership_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a null from any of them jumps past the return with id
    // holding that view's id; a layout without shimmer_view_container fails only after the nine
    // earlier lookups succeed.
    missingId: {
      id = R.id.dialog_membership_component_button;
      MaterialButton dialogMembershipComponentButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogMembershipComponentButton == null) {
        break missingId;
      }

      id = R.id.dialog_membership_component_description;
      TextView dialogMembershipComponentDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogMembershipComponentDescription == null) {
        break missingId;
      }

      id = R.id.dialog_membership_component_image;
      ImageView dialogMembershipComponentImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMembershipComponentImage == null) {
        break missingId;
      }

      id = R.id.dialog_membership_component_title;
      TextView dialogMembershipComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMembershipComponentTitle == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.membership_plan_animation;
      LottieAnimationView membershipPlanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanAnimation == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Casting to CardView requires the layout root to be a CardView or a subclass; otherwise
      // ClassCastException is thrown here.
      return new DialogMembershipComponentBinding((CardView) rootView,
          dialogMembershipComponentButton, dialogMembershipComponentDescription,
          dialogMembershipComponentImage, dialogMembershipComponentTitle, guideline10, guideline11,
          guideline12, guideline7, membershipPlanAnimation, shimmerViewContainer);
    }
    // Reached only through a break: the id of the first missing view becomes its full resource
    // name for the message, and a NullPointerException is thrown instead of returning a partly
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
