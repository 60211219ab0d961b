/*
 * Binds the view_theme layout: a ConstraintLayout root holding a Lottie animation view with id
 * premium_badge and an image view with id theme_image. inflate builds the tree and bind resolves
 * both children in that order, throwing a NullPointerException that names the first id it cannot
 * find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView premiumBadge;

  @NonNull
  public final ImageView themeImage;

  private ViewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView premiumBadge, @NonNull ImageView themeImage) {
    this.rootView = rootView;
    this.premiumBadge = premiumBadge;
    this.themeImage = themeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_theme, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with false the caller adds the returned root
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order; if both children were missing, id would still be
    // premium_badge at the break, so only that one is named.
    missingId: {
      id = R.id.premium_badge;
      LottieAnimationView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.theme_image;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // Both children are known non-null here, matching their @NonNull fields.
      return new ViewThemeBinding((ConstraintLayout) rootView, premiumBadge, themeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
