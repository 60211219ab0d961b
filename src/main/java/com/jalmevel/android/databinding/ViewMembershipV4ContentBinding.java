/*
 * Binds the view_membership_v4_content layout, whose root is a ConstraintLayout, to typed
 * references for fourteen descendants plus the root itself. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up each id in a fixed order inside a labeled block.
 * It either builds an instance with every field filled or throws a NullPointerException naming the
 * first missing id, and no field changes after construction.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmevel.android.R;

public final class ViewMembershipV4ContentBinding implements ViewBinding {
  /**
   * Same object as membershipSubview, because bind fills both from the root, so getRoot() and
   * membershipSubview refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CardView membershipComponentList;

  @NonNull
  public final ConstraintLayout membershipComponentView;

  @NonNull
  public final TextView membershipPaywallPlansTitle;

  @NonNull
  public final TextView membershipPaywallTc;

  @NonNull
  public final TextView membershipPaywallTcTitle;

  @NonNull
  public final RecyclerView membershipPlanList;

  /**
   * Typed as plain View, so the layout may use any view class for membership_plans_container
   * without the assignment in bind failing on a cast.
   */
  @NonNull
  public final View membershipPlansContainer;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout membershipSubview;

  @NonNull
  public final TextView noThanksBtn;

  /**
   * A ConstraintLayout Group is found by id like any child view, and bind requires it to exist
   * just as strictly as the visible views.
   */
  @NonNull
  public final Group noThanksGroup;

  @NonNull
  public final LinearLayout orView;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library, so the layout must declare
   * that class or a subclass at plans_shimmer_view_container, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout plansShimmerViewContainer;

  @NonNull
  public final RecyclerView recyclerviewMembershipBenefitList;

  private ViewMembershipV4ContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4,
      @NonNull CardView membershipComponentList, @NonNull ConstraintLayout membershipComponentView,
      @NonNull TextView membershipPaywallPlansTitle, @NonNull TextView membershipPaywallTc,
      @NonNull TextView membershipPaywallTcTitle, @NonNull RecyclerView membershipPlanList,
      @NonNull View membershipPlansContainer, @NonNull ConstraintLayout membershipSubview,
      @NonNull TextView noThanksBtn, @NonNull Group noThanksGroup, @NonNull LinearLayout orView,
      @NonNull ShimmerFrameLayout plansShimmerViewContainer,
      @NonNull RecyclerView recyclerviewMembershipBenefitList) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.membershipComponentList = membershipComponentList;
    this.membershipComponentView = membershipComponentView;
    this.membershipPaywallPlansTitle = membershipPaywallPlansTitle;
    this.membershipPaywallTc = membershipPaywallTc;
    this.membershipPaywallTcTitle = membershipPaywallTcTitle;
    this.membershipPlanList = membershipPlanList;
    this.membershipPlansContainer = membershipPlansContainer;
    this.membershipSubview = membershipSubview;
    this.noThanksBtn = noThanksBtn;
    this.noThanksGroup = noThanksGroup;
    this.orView = orView;
    this.plansShimmerViewContainer = plansShimmerViewContainer;
    this.recyclerviewMembershipBenefitList = recyclerviewMembershipBenefitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipV4ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipV4ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects. The parent, if given, only supplies LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.view_membership_v4_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipV4ContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each null check breaks out of this block, skipping the return and falling to the error path
    // after it. Reaching the return means all fourteen lookups succeeded.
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

      id = R.id.membership_component_list;
      CardView membershipComponentList = ViewBindings.findChildViewById(rootView, id);
      if (membershipComponentList == null) {
        break missingId;
      }

      id = R.id.membership_component_view;
      ConstraintLayout membershipComponentView = ViewBindings.findChildViewById(rootView, id);
      if (membershipComponentView == null) {
        break missingId;
      }

      id = R.id.membership_paywall_plans_title;
      TextView membershipPaywallPlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallPlansTitle == null) {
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

      // Taken from the root with no id lookup, so it adds no null check and cannot trigger the
      // error below. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout membershipSubview = (ConstraintLayout) rootView;

      id = R.id.no_thanks_btn;
      TextView noThanksBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recyclerview_membership_benefit_list;
      RecyclerView recyclerviewMembershipBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMembershipBenefitList == null) {
        break missingId;
      }

      // Every child argument has passed its null check, which keeps the @NonNull promises on the
      // fields. The root is cast again for rootView, giving the same object as membershipSubview.
      return new ViewMembershipV4ContentBinding((ConstraintLayout) rootView, guideline2, guideline4,
          membershipComponentList, membershipComponentView, membershipPaywallPlansTitle,
          membershipPaywallTc, membershipPaywallTcTitle, membershipPlanList,
          membershipPlansContainer, membershipSubview, noThanksBtn, noThanksGroup, orView,
          plansShimmerViewContainer, recyclerviewMembershipBenefitList);
    }
    // id holds the last value assigned before the break. If guideline2 and guideline4 were present
    // but membership_component_list was missing, the message would name membership_component_list
    // and no later id would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
