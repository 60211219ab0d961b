/*
 * Wraps the inflated membership_promotion_offer layout, whose root is a ConstraintLayout, and
 * exposes fifteen of its child views as final fields so callers can reach them without their own
 * lookups. Both inflate overloads end in bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only after all of them are found, so any instance has
 * every field set. If a child is missing, bind throws a NullPointerException that names that
 * child's resource id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class MembershipPromotionOfferBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; all public child fields are
   * views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView benefitOne;

  @NonNull
  public final TextView benefitThree;

  @NonNull
  public final TextView benefitTwo;

  @NonNull
  public final MaterialButton btnRedeemCode;

  /**
   * Guidelines are zero-size ConstraintLayout helpers, but bind still requires them, so removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivOfferAnimation;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final TextView offerSubTitle;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView paywallTcsContent;

  @NonNull
  public final TextView paywallTcsTitle;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private so that only bind creates instances, after each argument has passed its null check;
   * the constructor itself checks nothing.
   */
  private MembershipPromotionOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView benefitOne, @NonNull TextView benefitThree,
      @NonNull TextView benefitTwo, @NonNull MaterialButton btnRedeemCode,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivOfferAnimation, @NonNull NestedScrollView nestedView,
      @NonNull TextView offerSubTitle, @NonNull TextView offerTitle,
      @NonNull TextView paywallTcsContent, @NonNull TextView paywallTcsTitle,
      @NonNull TextView progressTitle, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.benefitOne = benefitOne;
    this.benefitThree = benefitThree;
    this.benefitTwo = benefitTwo;
    this.btnRedeemCode = btnRedeemCode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivOfferAnimation = ivOfferAnimation;
    this.nestedView = nestedView;
    this.offerSubTitle = offerSubTitle;
    this.offerTitle = offerTitle;
    this.paywallTcsContent = paywallTcsContent;
    this.paywallTcsTitle = paywallTcsTitle;
    this.progressTitle = progressTitle;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes on the root and attaches
   * nothing, so the caller must add the root view and give it layout params.
   */
  @NonNull
  public static MembershipPromotionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root from it, while
   * attachToRoot stays false so attaching happens below only under the caller's flag. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static MembershipPromotionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_promotion_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fresh inflation goes through the same lookups as a view handed straight to bind.
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so when several are missing only the earliest is
   * reported; for example, if both benefitOne and offerTitle are absent, the exception names
   * benefitOne.
   */
  @NonNull
  public static MembershipPromotionOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.benefitOne;
      TextView benefitOne = ViewBindings.findChildViewById(rootView, id);
      if (benefitOne == null) {
        break missingId;
      }

      id = R.id.benefitThree;
      TextView benefitThree = ViewBindings.findChildViewById(rootView, id);
      if (benefitThree == null) {
        break missingId;
      }

      id = R.id.benefitTwo;
      TextView benefitTwo = ViewBindings.findChildViewById(rootView, id);
      if (benefitTwo == null) {
        break missingId;
      }

      id = R.id.btnRedeemCode;
      MaterialButton btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCode == null) {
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

      id = R.id.iv_offer_animation;
      ImageView ivOfferAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferAnimation == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.offer_sub_title;
      TextView offerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerSubTitle == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.paywall_tcs_content;
      TextView paywallTcsContent = ViewBindings.findChildViewById(rootView, id);
      if (paywallTcsContent == null) {
        break missingId;
      }

      id = R.id.paywall_tcs_title;
      TextView paywallTcsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTcsTitle == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new MembershipPromotionOfferBinding((ConstraintLayout) rootView, backBtn, benefitOne,
          benefitThree, benefitTwo, btnRedeemCode, guidelineEnd, guidelineStart, ivOfferAnimation,
          nestedView, offerSubTitle, offerTitle, paywallTcsContent, paywallTcsTitle, progressTitle,
          progressbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
