/*
 * Binds the cta_buttons_view layout, whose root is a ConstraintLayout, to four Guideline views,
 * two MaterialButton fields and an extra field for the root. inflate creates the tree and hands
 * its root to bind. bind looks up six children in order and throws on the first missing one.
 * Unlike the child fields, orderSummaryScreenRoot is not looked up, so it can never cause the
 * exception.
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

public final class CtaButtonsViewBinding implements ViewBinding {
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

  /**
   * Holds the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout orderSummaryScreenRoot;

  @NonNull
  public final MaterialButton secondaryCTA;

  @NonNull
  public final MaterialButton singleCTA;

  private CtaButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout orderSummaryScreenRoot, @NonNull MaterialButton secondaryCTA,
      @NonNull MaterialButton singleCTA) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.orderSummaryScreenRoot = orderSummaryScreenRoot;
    this.secondaryCTA = secondaryCTA;
    this.singleCTA = singleCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtaButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cta_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaButtonsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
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

      // Taken from the root by a cast, not by id search, so no null check is needed. A
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout orderSummaryScreenRoot = (ConstraintLayout) rootView;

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

      // rootView and orderSummaryScreenRoot are both the root passed to bind.
      return new CtaButtonsViewBinding((ConstraintLayout) rootView, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, orderSummaryScreenRoot, secondaryCTA, singleCTA);
    }
    // With the full resource name, a missing secondary button gives a message ending in
    // package:id/secondary_CTA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
