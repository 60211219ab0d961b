/*
 * Binds the gift-box canvas layout: an envelope ConstraintLayout and a flap ImageView inside a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which returns through
 * bind. bind checks both children and exposes the root twice, once through getRoot and once as
 * cvGiftBoxLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ScreenCanvasGiftBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvGiftBoxEnvelope;

  @NonNull
  public final ImageView cvGiftBoxFlap;

  /**
   * Refers to the root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout cvGiftBoxLayout;

  private ScreenCanvasGiftBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvGiftBoxEnvelope, @NonNull ImageView cvGiftBoxFlap,
      @NonNull ConstraintLayout cvGiftBoxLayout) {
    this.rootView = rootView;
    this.cvGiftBoxEnvelope = cvGiftBoxEnvelope;
    this.cvGiftBoxFlap = cvGiftBoxFlap;
    this.cvGiftBoxLayout = cvGiftBoxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCanvasGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; the view is added to the parent
    // next only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_canvas_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCanvasGiftBoxBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so breaking out leaves it on the missing ID;
    // for example, it holds the flap's ID when only the envelope was found.
    missingId: {
      id = R.id.cv_gift_box_envelope;
      ConstraintLayout cvGiftBoxEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxEnvelope == null) {
        break missingId;
      }

      id = R.id.cv_gift_box_flap;
      ImageView cvGiftBoxFlap = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftBoxFlap == null) {
        break missingId;
      }

      // No lookup for the layout, because the root is cast; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout cvGiftBoxLayout = (ConstraintLayout) rootView;

      return new ScreenCanvasGiftBoxBinding((ConstraintLayout) rootView, cvGiftBoxEnvelope,
          cvGiftBoxFlap, cvGiftBoxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
