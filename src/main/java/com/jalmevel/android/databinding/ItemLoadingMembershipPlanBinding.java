/*
 * Binds the item_loading_membership_plan layout, which has no child views with ids. The root
 * ConstraintLayout is exposed both through getRoot and through the public field
 * membershipParentView. inflate builds the view and passes it to bind, which only checks for null
 * and casts.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ItemLoadingMembershipPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes that one view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout membershipParentView;

  private ItemLoadingMembershipPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout membershipParentView) {
    this.rootView = rootView;
    this.membershipParentView = membershipParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMembershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMembershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Leaving attachToRoot false makes inflate return this
    // item's root and not the parent.
    View root = inflater.inflate(R.layout.item_loading_membership_plan, parent, false);
    // Calling this with true and a null parent fails on addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMembershipPlanBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so a null root is the only case reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The id for membership_parent_view is never looked up; the root itself is used, so the root
    // element must be a ConstraintLayout or this cast throws.
    ConstraintLayout membershipParentView = (ConstraintLayout) rootView;

    return new ItemLoadingMembershipPlanBinding((ConstraintLayout) rootView, membershipParentView);
  }
}
