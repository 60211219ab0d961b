/*
 * Wraps the view_membership_discount_checkout layout in a holder of five typed child views. Both
 * inflate overloads finish in bind, which looks up each child in order. bind builds the binding
 * only when all five exist, and otherwise throws a NullPointerException with the first missing id.
 * The root must be a ConstraintLayout, since bind casts it at construction.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Created only through bind, so each public field holds a found, non-null view.
 */
public final class ViewMembershipDiscountCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkoutMembershipSubtitle;

  @NonNull
  public final TextView checkoutMembershipTitle;

  /**
   * MaterialCardView is a Material Components card container, a FrameLayout with rounded corners
   * and elevation.
   */
  @NonNull
  public final MaterialCardView membershipCardView;

  @NonNull
  public final TextView textviewMembershipDiscountSubtitle;

  @NonNull
  public final TextView textviewMembershipDiscountTitle;

  private ViewMembershipDiscountCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkoutMembershipSubtitle, @NonNull TextView checkoutMembershipTitle,
      @NonNull MaterialCardView membershipCardView,
      @NonNull TextView textviewMembershipDiscountSubtitle,
      @NonNull TextView textviewMembershipDiscountTitle) {
    this.rootView = rootView;
    this.checkoutMembershipSubtitle = checkoutMembershipSubtitle;
    this.checkoutMembershipTitle = checkoutMembershipTitle;
    this.membershipCardView = membershipCardView;
    this.textviewMembershipDiscountSubtitle = textviewMembershipDiscountSubtitle;
    this.textviewMembershipDiscountTitle = textviewMembershipDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipDiscountCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipDiscountCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater returns the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.view_membership_discount_checkout, parent, false);
    if (attachToParent) {
      // parent may not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipDiscountCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it naming the first missing view in the
    // order written.
    missingId: {
      id = R.id.checkout_membership_subtitle;
      TextView checkoutMembershipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMembershipSubtitle == null) {
        break missingId;
      }

      id = R.id.checkout_membership_title;
      TextView checkoutMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMembershipTitle == null) {
        break missingId;
      }

      id = R.id.membership_card_view;
      MaterialCardView membershipCardView = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardView == null) {
        break missingId;
      }

      id = R.id.textview_membership_discount_subtitle;
      TextView textviewMembershipDiscountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipDiscountSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_membership_discount_title;
      TextView textviewMembershipDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipDiscountTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewMembershipDiscountCheckoutBinding((ConstraintLayout) rootView,
          checkoutMembershipSubtitle, checkoutMembershipTitle, membershipCardView,
          textviewMembershipDiscountSubtitle, textviewMembershipDiscountTitle);
    }
    // Resolves the int to a name such as package:id/membership_card_view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
