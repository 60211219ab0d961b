/*
 * Holds typed references to the nine child views of the screen_flow_confirmation_controls layout,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by ID in a fixed order and builds the instance
 * only when all of them are found. A missing child stops construction with a NullPointerException
 * naming the resource, so every public field is non-null once an instance exists.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.BoundedLinearLayout;

public final class ScreenFlowConfirmationControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view a caller attaches or
   * sets as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blurb;

  @NonNull
  public final BoundedLinearLayout boundedLinearLayout;

  @NonNull
  public final BoundedLinearLayout boundedLinearLayoutOppositeColors;

  @NonNull
  public final LottieAnimationView confirmationAnimation;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton primaryButtonWhite;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton secondaryButtonPurple;

  @NonNull
  public final TextView title;

  private ScreenFlowConfirmationControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blurb, @NonNull BoundedLinearLayout boundedLinearLayout,
      @NonNull BoundedLinearLayout boundedLinearLayoutOppositeColors,
      @NonNull LottieAnimationView confirmationAnimation, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton primaryButtonWhite, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton secondaryButtonPurple, @NonNull TextView title) {
    this.rootView = rootView;
    this.blurb = blurb;
    this.boundedLinearLayout = boundedLinearLayout;
    this.boundedLinearLayoutOppositeColors = boundedLinearLayoutOppositeColors;
    this.confirmationAnimation = confirmationAnimation;
    this.primaryButton = primaryButton;
    this.primaryButtonWhite = primaryButtonWhite;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonPurple = secondaryButtonPurple;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFlowConfirmationControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFlowConfirmationControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. The parent still supplies LayoutParams, and any attaching happens on the next lines
    // through addView.
    View root = inflater.inflate(R.layout.screen_flow_confirmation_controls, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFlowConfirmationControlsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; when a lookup fails, id still names that view for
    // the error path after the block.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path. Lookups run in field order, so when two views are missing, the earlier one in this
    // order is reported.
    missingId: {
      id = R.id.blurb;
      // Searches the root's descendants for the ID; null means the inflated layout has no view
      // with it.
      TextView blurb = ViewBindings.findChildViewById(rootView, id);
      if (blurb == null) {
        break missingId;
      }

      id = R.id.boundedLinearLayout;
      BoundedLinearLayout boundedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (boundedLinearLayout == null) {
        break missingId;
      }

      id = R.id.boundedLinearLayout_oppositeColors;
      BoundedLinearLayout boundedLinearLayoutOppositeColors = ViewBindings.findChildViewById(rootView, id);
      if (boundedLinearLayoutOppositeColors == null) {
        break missingId;
      }

      id = R.id.confirmation_animation;
      LottieAnimationView confirmationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAnimation == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primaryButtonWhite;
      MaterialButton primaryButtonWhite = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonWhite == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButtonPurple;
      MaterialButton secondaryButtonPurple = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonPurple == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ScreenFlowConfirmationControlsBinding((ConstraintLayout) rootView, blurb,
          boundedLinearLayout, boundedLinearLayoutOppositeColors, confirmationAnimation,
          primaryButton, primaryButtonWhite, secondaryButton, secondaryButtonPurple, title);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message ends
    // in id/blurb when the blurb lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
