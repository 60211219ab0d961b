/*
 * Binds the cta_buttons_view_your_christmas_list layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up the two required buttons by ID and stores them
 * with the root in a new instance. The fields are final and set once in the private constructor,
 * so an instance exists only after every lookup has succeeded.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class CtaButtonsViewYourChristmasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton secondaryCTA;

  @NonNull
  public final MaterialButton singleCTA;

  private CtaButtonsViewYourChristmasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton secondaryCTA, @NonNull MaterialButton singleCTA) {
    this.rootView = rootView;
    this.secondaryCTA = secondaryCTA;
    this.singleCTA = singleCTA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaButtonsViewYourChristmasListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtaButtonsViewYourChristmasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added to parent only here and only once;
    // with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.cta_buttons_view_your_christmas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaButtonsViewYourChristmasListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup straight to the error path. id keeps the last ID
    // tried, so the message names the first button not found: if both are absent it names
    // secondary_CTA.
    missingId: {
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

      return new CtaButtonsViewYourChristmasListBinding((ConstraintLayout) rootView, secondaryCTA,
          singleCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
