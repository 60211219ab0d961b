/*
 * Wraps the view_membership_change_checkout layout in a holder with one public final field per
 * child view, eleven in all. The static inflate overloads produce the root view and hand it to
 * bind. bind searches for each child in a fixed order and builds the binding only when all are
 * found. The first missing child stops the search and surfaces as a NullPointerException carrying
 * its resource name. The root is cast to ConstraintLayout only at construction, so it must be one;
 * instances share no state and their fields never change.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * The private constructor leaves bind as the one way in, so callers never see a binding with a
 * null field.
 */
public final class ViewMembershipChangeCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgChangeMembershipHeader;

  @NonNull
  public final RecyclerView changeMembershipPlanBenefitsList;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupChangeScreenReward;

  /**
   * Guidelines draw nothing; they serve as anchors for other views' constraints.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView membershipPlanPopularBg;

  @NonNull
  public final RecyclerView rvChangeMembershipPlans;

  @NonNull
  public final TextView textviewChangeMembershipDescription;

  @NonNull
  public final TextView textviewChangeMembershipReward;

  @NonNull
  public final TextView textviewChangeMembershipTitle;

  /**
   * Stores references only; bind has already checked every argument for null before this runs.
   */
  private ViewMembershipChangeCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgChangeMembershipHeader,
      @NonNull RecyclerView changeMembershipPlanBenefitsList,
      @NonNull Group groupChangeScreenReward, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull ImageView membershipPlanPopularBg, @NonNull RecyclerView rvChangeMembershipPlans,
      @NonNull TextView textviewChangeMembershipDescription,
      @NonNull TextView textviewChangeMembershipReward,
      @NonNull TextView textviewChangeMembershipTitle) {
    this.rootView = rootView;
    this.bgChangeMembershipHeader = bgChangeMembershipHeader;
    this.changeMembershipPlanBenefitsList = changeMembershipPlanBenefitsList;
    this.groupChangeScreenReward = groupChangeScreenReward;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.membershipPlanPopularBg = membershipPlanPopularBg;
    this.rvChangeMembershipPlans = rvChangeMembershipPlans;
    this.textviewChangeMembershipDescription = textviewChangeMembershipDescription;
    this.textviewChangeMembershipReward = textviewChangeMembershipReward;
    this.textviewChangeMembershipTitle = textviewChangeMembershipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipChangeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipChangeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the returned view is the layout root rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_membership_change_checkout, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipChangeCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so after a break id names the first missing view
    // in the order written. Views later in the list are not checked.
    missingId: {
      id = R.id.bg_change_membership_header;
      ImageView bgChangeMembershipHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgChangeMembershipHeader == null) {
        break missingId;
      }

      id = R.id.change_membership_plan_benefits_list;
      RecyclerView changeMembershipPlanBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (changeMembershipPlanBenefitsList == null) {
        break missingId;
      }

      id = R.id.group_change_screen_reward;
      Group groupChangeScreenReward = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeScreenReward == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.membership_plan_popular_bg;
      ImageView membershipPlanPopularBg = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanPopularBg == null) {
        break missingId;
      }

      id = R.id.rv_change_membership_plans;
      RecyclerView rvChangeMembershipPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeMembershipPlans == null) {
        break missingId;
      }

      id = R.id.textview_change_membership_description;
      TextView textviewChangeMembershipDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeMembershipDescription == null) {
        break missingId;
      }

      id = R.id.textview_change_membership_reward;
      TextView textviewChangeMembershipReward = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeMembershipReward == null) {
        break missingId;
      }

      id = R.id.textview_change_membership_title;
      TextView textviewChangeMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeMembershipTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the lookups rather than before
      // them.
      return new ViewMembershipChangeCheckoutBinding((ConstraintLayout) rootView,
          bgChangeMembershipHeader, changeMembershipPlanBenefitsList, groupChangeScreenReward,
          guidelineEnd, guidelineMiddle, guidelineStart, membershipPlanPopularBg,
          rvChangeMembershipPlans, textviewChangeMembershipDescription,
          textviewChangeMembershipReward, textviewChangeMembershipTitle);
    }
    // The resource name replaces the bare integer; for example, a missing title view gives a
    // message ending in package:id/textview_change_membership_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
