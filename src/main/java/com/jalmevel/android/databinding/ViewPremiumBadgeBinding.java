/*
 * Binds the view_premium_badge layout, a ConstraintLayout holding a background image and a text
 * view. inflate creates the tree and forwards its root to bind. bind can also be used on its own;
 * it finds both children by id and returns a holder whose fields are never null, or throws a
 * NullPointerException naming the missing one.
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

import com.jalmevel.android.R;

public final class ViewPremiumBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPremiumBadgeBackground;

  @NonNull
  public final TextView membershipPlanPopularText;

  private ViewPremiumBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewPremiumBadgeBackground,
      @NonNull TextView membershipPlanPopularText) {
    this.rootView = rootView;
    this.imageviewPremiumBadgeBackground = imageviewPremiumBadgeBackground;
    this.membershipPlanPopularText = membershipPlanPopularText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching is governed by
    // attachToParent alone; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_premium_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumBadgeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      // Checks run in field order, so if both children are missing the message names the
      // background image, because id still holds that value when the block is left.
      id = R.id.imageview_premium_badge_background;
      ImageView imageviewPremiumBadgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPremiumBadgeBackground == null) {
        break missingId;
      }

      id = R.id.membership_plan_popular_text;
      TextView membershipPlanPopularText = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanPopularText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other class makes this throw
      // ClassCastException.
      return new ViewPremiumBadgeBinding((ConstraintLayout) rootView,
          imageviewPremiumBadgeBackground, membershipPlanPopularText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
