/*
 * Binds the activity_paywall_membership_v4 layout, rooted at a CoordinatorLayout, to typed
 * references for its app bar, collapsing toolbar, fragment container, back and close buttons,
 * scroll view, header badge, image and title, top section, Lottie animation and an embedded
 * content section. inflate builds the tree and delegates to bind. bind looks up each child by id
 * in a fixed order and throws, naming the first one absent. The embedded section gets its own
 * ViewMembershipV4ContentBinding built from its container view, so its children are reached
 * through viewMembershipV4ContentContainer rather than through fields here.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalmevel.android.R;

public final class ActivityPaywallMembershipV4Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ImageButton membershipBackBtn;

  @NonNull
  public final ImageButton membershipCloseBtn;

  @NonNull
  public final NestedScrollView membershipNestedScrollview;

  @NonNull
  public final ImageView membershipPaywallHeaderBadge;

  @NonNull
  public final ImageView membershipPaywallHeaderImage;

  @NonNull
  public final TextView membershipPaywallHeaderTitle;

  @NonNull
  public final RelativeLayout membershipPaywallTop;

  @NonNull
  public final LottieAnimationView membershipPlanAnimation;

  /**
   * Same object as rootView: bind takes it from the root by cast, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout membershipRootView;

  /**
   * A nested binding, not a View; the container view it wraps is not kept as a separate field
   * here.
   */
  @NonNull
  public final ViewMembershipV4ContentBinding viewMembershipV4ContentContainer;

  private ActivityPaywallMembershipV4Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ImageButton membershipBackBtn,
      @NonNull ImageButton membershipCloseBtn, @NonNull NestedScrollView membershipNestedScrollview,
      @NonNull ImageView membershipPaywallHeaderBadge,
      @NonNull ImageView membershipPaywallHeaderImage,
      @NonNull TextView membershipPaywallHeaderTitle,
      @NonNull RelativeLayout membershipPaywallTop,
      @NonNull LottieAnimationView membershipPlanAnimation,
      @NonNull CoordinatorLayout membershipRootView,
      @NonNull ViewMembershipV4ContentBinding viewMembershipV4ContentContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentContainer = fragmentContainer;
    this.membershipBackBtn = membershipBackBtn;
    this.membershipCloseBtn = membershipCloseBtn;
    this.membershipNestedScrollview = membershipNestedScrollview;
    this.membershipPaywallHeaderBadge = membershipPaywallHeaderBadge;
    this.membershipPaywallHeaderImage = membershipPaywallHeaderImage;
    this.membershipPaywallHeaderTitle = membershipPaywallHeaderTitle;
    this.membershipPaywallTop = membershipPaywallTop;
    this.membershipPlanAnimation = membershipPlanAnimation;
    this.membershipRootView = membershipRootView;
    this.viewMembershipV4ContentContainer = viewMembershipV4ContentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallMembershipV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallMembershipV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params matching parent's type without
    // attaching it. Attachment, if asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_paywall_membership_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallMembershipV4Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block. The block itself ends in a return,
    // so reaching the code after it always means a view was missing, and id names that view.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.membership_back_btn;
      ImageButton membershipBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (membershipBackBtn == null) {
        break missingId;
      }

      id = R.id.membership_close_btn;
      ImageButton membershipCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (membershipCloseBtn == null) {
        break missingId;
      }

      id = R.id.membership_nested_scrollview;
      NestedScrollView membershipNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (membershipNestedScrollview == null) {
        break missingId;
      }

      id = R.id.membership_paywall_header_badge;
      ImageView membershipPaywallHeaderBadge = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallHeaderBadge == null) {
        break missingId;
      }

      id = R.id.membership_paywall_header_image;
      ImageView membershipPaywallHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallHeaderImage == null) {
        break missingId;
      }

      id = R.id.membership_paywall_header_title;
      TextView membershipPaywallHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallHeaderTitle == null) {
        break missingId;
      }

      id = R.id.membership_paywall_top;
      RelativeLayout membershipPaywallTop = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTop == null) {
        break missingId;
      }

      id = R.id.membership_plan_animation;
      LottieAnimationView membershipPlanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanAnimation == null) {
        break missingId;
      }

      // The root is not looked up, since a search limited to children would not reach it. The cast
      // throws ClassCastException if bind is handed a view whose root is not a CoordinatorLayout.
      CoordinatorLayout membershipRootView = (CoordinatorLayout) rootView;

      id = R.id.view_membership_v4_content_container;
      // Found as a plain View, because its concrete type is left to the embedded layout; only its
      // presence is checked at this level.
      View viewMembershipV4ContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipV4ContentContainer == null) {
        break missingId;
      }
      // The embedded section is bound only after all of this layout's own lookups succeed.
      // Whatever ViewMembershipV4ContentBinding.bind throws for its own missing views propagates
      // unchanged out of this method.
      ViewMembershipV4ContentBinding binding_viewMembershipV4ContentContainer = ViewMembershipV4ContentBinding.bind(viewMembershipV4ContentContainer);

      // rootView and membershipRootView are passed as the same object: once as the root returned
      // by getRoot and once as a public field.
      return new ActivityPaywallMembershipV4Binding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, fragmentContainer, membershipBackBtn, membershipCloseBtn,
          membershipNestedScrollview, membershipPaywallHeaderBadge, membershipPaywallHeaderImage,
          membershipPaywallHeaderTitle, membershipPaywallTop, membershipPlanAnimation,
          membershipRootView, binding_viewMembershipV4ContentContainer);
    }
    // id holds the last id assigned before the break. For example, it is R.id.membership_close_btn
    // if the back button was found but the close button was not, and getResourceName renders it as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
