/*
 * Binds a step item layout whose ConstraintLayout root holds a card, two images, a step number
 * text over a background view, and title and subtitle texts. The inflate overloads inflate the
 * layout and hand the root to bind, and bind can also be used on a root inflated elsewhere. bind
 * checks the seven children in order and builds the holder only if none is missing.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFlowerFlowStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView stepNumber;

  /**
   * Declared as plain View, so this id may point at a widget of any class without a cast failure.
   */
  @NonNull
  public final View stepNumberBg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewFlowerFlowStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull ImageView image, @NonNull ImageView infoButton,
      @NonNull TextView stepNumber, @NonNull View stepNumberBg, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.infoButton = infoButton;
    this.stepNumber = stepNumber;
    this.stepNumberBg = stepNumberBg;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerFlowStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowerFlowStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flower_flow_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowerFlowStepItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break exits with id set to the failed lookup. For example, if step_number is missing,
    // the first three finds succeed, id equals R.id.step_number, and the later lookups never run.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number_bg;
      View stepNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberBg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout, even
      // though all children were found.
      return new ViewFlowerFlowStepItemBinding((ConstraintLayout) rootView, cardview, image,
          infoButton, stepNumber, stepNumberBg, subtitle, title);
    }
    // getResourceName converts the int id into a package:type/name string; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
