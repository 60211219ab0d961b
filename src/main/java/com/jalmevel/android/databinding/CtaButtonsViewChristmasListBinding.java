/*
 * Binds the cta_buttons_view_christmas_list layout, whose root is a ConstraintLayout, to four
 * Guideline views and two MaterialButton fields. The inflate overloads build the tree, attach it
 * when asked, and delegate to bind. bind finds the six children in a fixed order and either
 * returns an instance with every field set or throws NullPointerException naming the first missing
 * id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class CtaButtonsViewChristmasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialButton secondaryCTA;

  @NonNull
  public final MaterialButton singleCTA;

  /**
   * Private so that only bind creates instances, after checking each view for null.
   */
  private CtaButtonsViewChristmasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull MaterialButton secondaryCTA, @NonNull MaterialButton singleCTA) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.secondaryCTA = secondaryCTA;
    this.singleCTA = singleCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaButtonsViewChristmasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtaButtonsViewChristmasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. It is attached only in the next step, and only
    // when asked, so bind receives the root itself.
    View root = inflater.inflate(R.layout.cta_buttons_view_christmas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaButtonsViewChristmasListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is overwritten before every lookup, so on a break it names the view that failed. Earlier
    // entries in this order win when several are missing.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.secondary_CTA;
      MaterialButton secondaryCTA = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCTA == null) {
        break missingId;
      }

      id = R.id.single_CTA;
      MaterialButton singleCTA = ViewBindings.findChildViewById(rootView, id);
      if (singleCTA == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CtaButtonsViewChristmasListBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, secondaryCTA, singleCTA);
    }
    // For a missing bottom guideline, the message ends in a name of the form
    // package:id/guideline_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
