/*
 * Binds R.layout.activity_paywall_v3, whose only bound view is the root layout itself. inflate
 * creates the tree and calls bind, which performs no child lookups, so it cannot fail on a missing
 * id; it needs a non-null root that is a ConstraintLayout.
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

/**
 * A view binding class for the layout 'activity_paywall_v3.xml'.
 */
public final class ActivityPaywallV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final ConstraintLayout rootFreeTrialPaywallV3;

  private ActivityPaywallV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootFreeTrialPaywallV3) {
    this.rootView = rootView;
    this.rootFreeTrialPaywallV3 = rootFreeTrialPaywallV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned, then attaches only if asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_paywall_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallV3Binding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a message naming the argument rather than inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound layout.
    ConstraintLayout rootFreeTrialPaywallV3 = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout makes the cast above throw ClassCastException before
    // this line.
    return new ActivityPaywallV3Binding((ConstraintLayout) rootView, rootFreeTrialPaywallV3);
  }
}
