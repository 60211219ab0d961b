/*
 * Binds a layout in which only the root is referenced, so there are no child lookups that can
 * fail. inflate builds R.layout.activity_membership_discount and passes its root to bind, which
 * wraps it.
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

public final class ActivityMembershipDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMembershipDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent gets the view through addView below, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_membership_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null rootView and ClassCastException when rootView is not a
   * ConstraintLayout. No children are checked.
   */
  @NonNull
  public static ActivityMembershipDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMembershipDiscountBinding((ConstraintLayout) rootView);
  }
}
