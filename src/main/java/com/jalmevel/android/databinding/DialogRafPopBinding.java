/*
 * Holds typed references to the views of the dialog_raf_pop layout: a Lottie animation, negative
 * and positive buttons, and a title and text, all under a ConstraintLayout root. Both inflate
 * methods end in bind, which can also wrap a view the caller has already inflated. bind resolves
 * the five children in a fixed order and fails on the first one that is missing. The returned
 * fields are final and point at the same view objects for the binding's whole life.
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

public final class DialogRafPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView rafPopAnimation;

  @NonNull
  public final MaterialButton rafPopNegative;

  @NonNull
  public final MaterialButton rafPopPositive;

  @NonNull
  public final TextView rafPopText;

  @NonNull
  public final TextView rafPopTitle;

  /**
   * Private, so instances are only built by bind after all five lookups have succeeded.
   */
  private DialogRafPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView rafPopAnimation, @NonNull MaterialButton rafPopNegative,
      @NonNull MaterialButton rafPopPositive, @NonNull TextView rafPopText,
      @NonNull TextView rafPopTitle) {
    this.rootView = rootView;
    this.rafPopAnimation = rafPopAnimation;
    this.rafPopNegative = rafPopNegative;
    this.rafPopPositive = rafPopPositive;
    this.rafPopText = rafPopText;
    this.rafPopTitle = rafPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRafPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRafPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below only when asked.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_raf_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRafPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run from rafPopAnimation through rafPopTitle, and any null result leaves this block
    // early with id naming that view.
    missingId: {
      id = R.id.rafPopAnimation;
      LottieAnimationView rafPopAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rafPopAnimation == null) {
        break missingId;
      }

      id = R.id.rafPopNegative;
      MaterialButton rafPopNegative = ViewBindings.findChildViewById(rootView, id);
      if (rafPopNegative == null) {
        break missingId;
      }

      id = R.id.rafPopPositive;
      MaterialButton rafPopPositive = ViewBindings.findChildViewById(rootView, id);
      if (rafPopPositive == null) {
        break missingId;
      }

      id = R.id.rafPopText;
      TextView rafPopText = ViewBindings.findChildViewById(rootView, id);
      if (rafPopText == null) {
        break missingId;
      }

      id = R.id.rafPopTitle;
      TextView rafPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafPopTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogRafPopBinding((ConstraintLayout) rootView, rafPopAnimation, rafPopNegative,
          rafPopPositive, rafPopText, rafPopTitle);
    }
    // For example, a layout without rafPopPositive ends here with id set to R.id.rafPopPositive,
    // so the message names it and neither text view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
