/*
 * Wraps the inflated activity_membership_gifting layout, whose root must be a ConstraintLayout, in
 * a ViewBinding that exposes only that root. Both inflate overloads end in bind, which casts the
 * view and keeps it for getRoot.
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

public final class ActivityMembershipGiftingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMembershipGiftingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without adding the view. The
    // explicit addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_membership_gifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipGiftingBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the name rootView, rather than later
    // inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMembershipGiftingBinding((ConstraintLayout) rootView);
  }
}
