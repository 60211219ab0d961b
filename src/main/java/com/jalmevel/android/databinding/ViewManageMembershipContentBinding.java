/*
 * Wraps the view_manage_membership_content layout in a holder whose public final fields give typed
 * access to its child views. Both inflate overloads end in bind, which looks up each required
 * child under the root and only then calls the private constructor. One absent child aborts the
 * binding with a NullPointerException naming its id. The root has to be a ConstraintLayout, since
 * bind casts it. Nothing is shared between instances, and no field changes after construction.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Only bind creates instances, so every public field is non-null on any binding a caller holds.
 */
public final class ViewManageMembershipContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView manageMembershipTitle;

  @NonNull
  public final TextView membershipPaywallTc;

  @NonNull
  public final TextView membershipPaywallTcTitle;

  @NonNull
  public final RecyclerView membershipPlanList;

  @NonNull
  public final View membershipPlansContainer;

  /**
   * This is not a looked-up child: bind stores the root itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout membershipSubview;

  @NonNull
  public final MaterialButton noThanksBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, which the
   * layout lists rather than this class.
   */
  @NonNull
  public final Group noThanksGroup;

  @NonNull
  public final LinearLayout orView;

  @NonNull
  public final ShimmerFrameLayout plansShimmerViewContainer;

  private ViewManageMembershipContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4,
      @NonNull TextView manageMembershipTitle, @NonNull TextView membershipPaywallTc,
      @NonNull TextView membershipPaywallTcTitle, @NonNull RecyclerView membershipPlanList,
      @NonNull View membershipPlansContainer, @NonNull ConstraintLayout membershipSubview,
      @NonNull MaterialButton noThanksBtn, @NonNull Group noThanksGroup,
      @NonNull LinearLayout orView, @NonNull ShimmerFrameLayout plansShimmerViewContainer) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.manageMembershipTitle = manageMembershipTitle;
    this.membershipPaywallTc = membershipPaywallTc;
    this.membershipPaywallTcTitle = membershipPaywallTcTitle;
    this.membershipPlanList = membershipPlanList;
    this.membershipPlansContainer = membershipPlansContainer;
    this.membershipSubview = membershipSubview;
    this.noThanksBtn = noThanksBtn;
    this.noThanksGroup = noThanksGroup;
    this.orView = orView;
    this.plansShimmerViewContainer = plansShimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManageMembershipContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManageMembershipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it can still build layout params from parent
    // but returns the layout root itself, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.view_manage_membership_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManageMembershipContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out of this block leaves id on the
    // first missing view in the order written. When several views are absent, only that first one
    // is reported.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.manage_membership_title;
      TextView manageMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipTitle == null) {
        break missingId;
      }

      id = R.id.membership_paywall_tc;
      TextView membershipPaywallTc = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTc == null) {
        break missingId;
      }

      id = R.id.membership_paywall_tc_title;
      TextView membershipPaywallTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTcTitle == null) {
        break missingId;
      }

      id = R.id.membership_plan_list;
      RecyclerView membershipPlanList = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanList == null) {
        break missingId;
      }

      id = R.id.membership_plans_container;
      View membershipPlansContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlansContainer == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the later children are searched.
      ConstraintLayout membershipSubview = (ConstraintLayout) rootView;

      id = R.id.no_thanks_btn;
      MaterialButton noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }

      id = R.id.no_thanks_group;
      Group noThanksGroup = ViewBindings.findChildViewById(rootView, id);
      if (noThanksGroup == null) {
        break missingId;
      }

      id = R.id.orView;
      LinearLayout orView = ViewBindings.findChildViewById(rootView, id);
      if (orView == null) {
        break missingId;
      }

      id = R.id.plans_shimmer_view_container;
      ShimmerFrameLayout plansShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (plansShimmerViewContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views.
      return new ViewManageMembershipContentBinding((ConstraintLayout) rootView, guideline2,
          guideline4, manageMembershipTitle, membershipPaywallTc, membershipPaywallTcTitle,
          membershipPlanList, membershipPlansContainer, membershipSubview, noThanksBtn,
          noThanksGroup, orView, plansShimmerViewContainer);
    }
    // getResourceName gives the full name rather than the integer, so a missing orView yields a
    // message ending in a name of the form package:id/orView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
