/*
 * Binds the product flow confirmation layout's animation, two guidelines, two buttons and two text
 * views to typed fields. Either inflate method loads the layout and passes the root to bind, which
 * looks each view up in a fixed order, builds the binding once all seven exist and otherwise
 * throws, naming the first absent one. Instances are immutable once made.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentProductFlowConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a ConstraintLayout and casts it, so
   * another root type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView confirmationAnimation;

  /**
   * The two guidelines are checked like any other view: a layout that drops either one fails bind
   * even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  private FragmentProductFlowConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView confirmationAnimation, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.confirmationAnimation = confirmationAnimation;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, giving a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_product_flow_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFlowConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id a failure reports: a layout missing both
      // primary_button and textview_title reports primary_button.
      id = R.id.confirmation_animation;
      LottieAnimationView confirmationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAnimation == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new FragmentProductFlowConfirmationBinding((ConstraintLayout) rootView,
          confirmationAnimation, guidelineEnd, guidelineStart, primaryButton, secondaryButton,
          textviewSubtitle, textviewTitle);
    }
    // A missing title view, for example, gives the message "Missing required view with ID:
    // com.jalmevel.android:id/textview_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
