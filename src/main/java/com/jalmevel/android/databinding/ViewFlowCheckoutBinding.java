/*
 * Holds typed references to the eight child views of an inflated checkout layout with a
 * ConstraintLayout root. These are a badge image, title and subtitle texts, and an upsell group of
 * a card, an image, a Lottie animation view and two texts. Creation always ends in bind, either
 * through the inflate overloads or called directly on an existing root. bind resolves the children
 * one at a time in a fixed order and builds the holder only when all eight are present; otherwise
 * it throws, naming the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Every field is final and set once in the private constructor, so a holder never changes which
 * views it points to.
 */
public final class ViewFlowCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkoutBadge;

  @NonNull
  public final TextView checkoutSubtitle;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final MaterialCardView cvPremiumUpsell;

  @NonNull
  public final ImageView ivPremiumUpsell;

  @NonNull
  public final LottieAnimationView lottieOfferUpsell;

  @NonNull
  public final TextView tvPremiumUpsellSubtitle;

  @NonNull
  public final TextView tvPremiumUpsellTitle;

  private ViewFlowCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkoutBadge, @NonNull TextView checkoutSubtitle,
      @NonNull TextView checkoutTitle, @NonNull MaterialCardView cvPremiumUpsell,
      @NonNull ImageView ivPremiumUpsell, @NonNull LottieAnimationView lottieOfferUpsell,
      @NonNull TextView tvPremiumUpsellSubtitle, @NonNull TextView tvPremiumUpsellTitle) {
    this.rootView = rootView;
    this.checkoutBadge = checkoutBadge;
    this.checkoutSubtitle = checkoutSubtitle;
    this.checkoutTitle = checkoutTitle;
    this.cvPremiumUpsell = cvPremiumUpsell;
    this.ivPremiumUpsell = ivPremiumUpsell;
    this.lottieOfferUpsell = lottieOfferUpsell;
    this.tvPremiumUpsellSubtitle = tvPremiumUpsellSubtitle;
    this.tvPremiumUpsellTitle = tvPremiumUpsellTitle;
  }

  /**
   * Returns the root narrowed to ConstraintLayout; callers that only need the ViewBinding contract
   * can still treat it as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the parent, if any, only shapes the
   * root's layout params. Attaching is then done with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ViewFlowCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flow_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order. If both checkout_title and lottie_offer_upsell are absent, the
    // exception reports checkout_title, the earlier one, and fixing it may then surface the next.
    missingId: {
      id = R.id.checkout_badge;
      ImageView checkoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBadge == null) {
        break missingId;
      }

      id = R.id.checkout_subtitle;
      TextView checkoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSubtitle == null) {
        break missingId;
      }

      id = R.id.checkout_title;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.cv_premium_upsell;
      MaterialCardView cvPremiumUpsell = ViewBindings.findChildViewById(rootView, id);
      if (cvPremiumUpsell == null) {
        break missingId;
      }

      id = R.id.iv_premium_upsell;
      ImageView ivPremiumUpsell = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumUpsell == null) {
        break missingId;
      }

      id = R.id.lottie_offer_upsell;
      LottieAnimationView lottieOfferUpsell = ViewBindings.findChildViewById(rootView, id);
      if (lottieOfferUpsell == null) {
        break missingId;
      }

      id = R.id.tv_premium_upsell_subtitle;
      TextView tvPremiumUpsellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumUpsellSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_premium_upsell_title;
      TextView tvPremiumUpsellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumUpsellTitle == null) {
        break missingId;
      }

      // The root is cast only after every child check passes, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewFlowCheckoutBinding((ConstraintLayout) rootView, checkoutBadge,
          checkoutSubtitle, checkoutTitle, cvPremiumUpsell, ivPremiumUpsell, lottieOfferUpsell,
          tvPremiumUpsellSubtitle, tvPremiumUpsellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
