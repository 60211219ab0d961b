/*
 * Binds the choose-size controls layout, whose ConstraintLayout root holds a blurb TextView, a
 * next MaterialButton, a CanvasSizeSeekBar slider, a top LinearLayout and a bottom Guideline. The
 * one-argument inflate delegates to the three-argument one, which inflates without attaching, adds
 * the root to the parent only if asked, then calls bind. bind resolves the five children in order
 * and, only after all of them are found, casts the root to ConstraintLayout to build the holder.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.seekbar.CanvasSizeSeekBar;

public final class ScreenCanvasChooseSizeControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvChooseSizeBlurb;

  @NonNull
  public final MaterialButton cvChooseSizeNext;

  @NonNull
  public final CanvasSizeSeekBar cvChooseSizeSlider;

  @NonNull
  public final LinearLayout cvChooseSizeTop;

  /**
   * The Guideline is looked up by ID like the other views, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  private ScreenCanvasChooseSizeControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvChooseSizeBlurb, @NonNull MaterialButton cvChooseSizeNext,
      @NonNull CanvasSizeSeekBar cvChooseSizeSlider, @NonNull LinearLayout cvChooseSizeTop,
      @NonNull Guideline guidelineBottom) {
    this.rootView = rootView;
    this.cvChooseSizeBlurb = cvChooseSizeBlurb;
    this.cvChooseSizeNext = cvChooseSizeNext;
    this.cvChooseSizeSlider = cvChooseSizeSlider;
    this.cvChooseSizeTop = cvChooseSizeTop;
    this.guidelineBottom = guidelineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasChooseSizeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCanvasChooseSizeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without adding the view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_canvas_choose_size_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCanvasChooseSizeControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID for the message below;
    // the first absent child stops all later checks.
    missingId: {
      id = R.id.cv_choose_size_blurb;
      TextView cvChooseSizeBlurb = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeBlurb == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_next;
      MaterialButton cvChooseSizeNext = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeNext == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_slider;
      CanvasSizeSeekBar cvChooseSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeSlider == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_top;
      LinearLayout cvChooseSizeTop = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type passes the child checks and
      // then throws ClassCastException.
      return new ScreenCanvasChooseSizeControlsBinding((ConstraintLayout) rootView, cvChooseSizeBlurb,
          cvChooseSizeNext, cvChooseSizeSlider, cvChooseSizeTop, guidelineBottom);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
