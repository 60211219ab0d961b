/*
 * Wraps a tab-buttons layout that exposes no child views, only its ConstraintLayout root. Both
 * inflate overloads pass the inflated view to bind, which does no ID lookups and just wraps the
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

public final class ViewMembershipTabButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMembershipTabButtonsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipTabButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipTabButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_membership_tab_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipTabButtonsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView is not null, and the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout.
    return new ViewMembershipTabButtonsBinding((ConstraintLayout) rootView);
  }
}
