/*
 * Wraps an FAQ tab layout that exposes no child views, only its ConstraintLayout root. Both
 * inflate overloads feed the inflated view into bind, which skips ID lookups and only wraps the
 * root.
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

public final class ViewMembershipTabFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMembershipTabFaqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipTabFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_membership_tab_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipTabFaqBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since no child IDs are searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
    return new ViewMembershipTabFaqBinding((ConstraintLayout) rootView);
  }
}
