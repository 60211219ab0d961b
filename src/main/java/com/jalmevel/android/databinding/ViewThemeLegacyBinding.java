/*
 * Holds typed references to the legacy theme layout: a background, card, image, Lottie premium
 * badge and progress bar under a ConstraintLayout root. The inflate overloads create the layout
 * and pass its root to bind. bind finds each of the five children by id in order, throws a
 * NullPointerException naming the first one missing, and otherwise builds the holder.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewThemeLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardBackground;

  /**
   * Found by id as a child of the root, unlike the card in the theme group binding, which is the
   * root itself.
   */
  @NonNull
  public final CardView categoryCard;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LottieAnimationView premiumBadge;

  @NonNull
  public final ProgressBar progressBar;

  private ViewThemeLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardBackground, @NonNull CardView categoryCard,
      @NonNull ImageView categoryImage, @NonNull LottieAnimationView premiumBadge,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.categoryCard = categoryCard;
    this.categoryImage = categoryImage;
    this.premiumBadge = premiumBadge;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent supply layout parameters while bind still gets the
    // layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_theme_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeLegacyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break leaves the failing id in place for the
    // message. Lookups stop at the first gap; for example, with both premium_badge and progressBar
    // missing, only premium_badge is named.
    missingId: {
      id = R.id.cardBackground;
      RelativeLayout cardBackground = (RelativeLayout) rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.category_card;
      CardView categoryCard = (CardView) rootView.findViewById(id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = (ImageView) rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      LottieAnimationView premiumBadge = (LottieAnimationView) rootView.findViewById(id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when all children are present.
      return new ViewThemeLegacyBinding((ConstraintLayout) rootView, cardBackground, categoryCard,
          categoryImage, premiumBadge, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
