/*
 * Wraps the view_membership_checkout layout in a holder of seven typed child views. inflate
 * produces the root and passes it to bind, which finds each child in order. bind calls the private
 * constructor only when no child is missing; otherwise it throws a NullPointerException naming the
 * first absent id. The root is cast to ConstraintLayout when the binding is built, so the layout
 * must have one at its top.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

/**
 * Only bind constructs this class, so its public fields are never null on an instance a caller
 * receives.
 */
public final class ViewMembershipCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidlineMembershipSingleLeft;

  @NonNull
  public final Guideline guidlineMembershipSingleRight;

  @NonNull
  public final TextView membershipCheckoutTitle;

  @NonNull
  public final ImageView membershipHeaderBg;

  @NonNull
  public final TextView membershipPlanDescription;

  /**
   * A LottieAnimationView, which plays a Lottie animation rather than showing a static image.
   */
  @NonNull
  public final LottieAnimationView premiumBadge;

  @NonNull
  public final RecyclerView rvMembershipPlans;

  private ViewMembershipCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidlineMembershipSingleLeft,
      @NonNull Guideline guidlineMembershipSingleRight, @NonNull TextView membershipCheckoutTitle,
      @NonNull ImageView membershipHeaderBg, @NonNull TextView membershipPlanDescription,
      @NonNull LottieAnimationView premiumBadge, @NonNull RecyclerView rvMembershipPlans) {
    this.rootView = rootView;
    this.guidlineMembershipSingleLeft = guidlineMembershipSingleLeft;
    this.guidlineMembershipSingleRight = guidlineMembershipSingleRight;
    this.membershipCheckoutTitle = membershipCheckoutTitle;
    this.membershipHeaderBg = membershipHeaderBg;
    this.membershipPlanDescription = membershipPlanDescription;
    this.premiumBadge = premiumBadge;
    this.rvMembershipPlans = rvMembershipPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the layout root,
    // which bind needs, not parent.
    View root = inflater.inflate(R.layout.view_membership_checkout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first view not found, in the
    // order written.
    missingId: {
      id = R.id.guidline_membership_single_left;
      Guideline guidlineMembershipSingleLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidlineMembershipSingleLeft == null) {
        break missingId;
      }

      id = R.id.guidline_membership_single_right;
      Guideline guidlineMembershipSingleRight = ViewBindings.findChildViewById(rootView, id);
      if (guidlineMembershipSingleRight == null) {
        break missingId;
      }

      id = R.id.membership_checkout_title;
      TextView membershipCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.membership_header_bg;
      ImageView membershipHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (membershipHeaderBg == null) {
        break missingId;
      }

      id = R.id.membership_plan_description;
      TextView membershipPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanDescription == null) {
        break missingId;
      }

      id = R.id.premiumBadge;
      LottieAnimationView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.rv_membership_plans;
      RecyclerView rvMembershipPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvMembershipPlans == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException for a
      // root of another type.
      return new ViewMembershipCheckoutBinding((ConstraintLayout) rootView,
          guidlineMembershipSingleLeft, guidlineMembershipSingleRight, membershipCheckoutTitle,
          membershipHeaderBg, membershipPlanDescription, premiumBadge, rvMembershipPlans);
    }
    // Converts the int to a name such as package:id/premiumBadge, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
