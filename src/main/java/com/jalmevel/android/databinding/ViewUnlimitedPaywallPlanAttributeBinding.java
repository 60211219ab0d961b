/*
 * Holds direct references to the children of the view_unlimited_paywall_plan_attribute layout: two
 * ImageViews and an AppCompatTextView under a ConstraintLayout root. The inflate overloads build
 * the tree and hand it to bind. bind checks the three ids in order and returns a complete holder,
 * or throws naming the first id not found. The fields are final and public, so callers use them
 * directly.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewUnlimitedPaywallPlanAttributeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ViewUnlimitedPaywallPlanAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaIcon, @NonNull ImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root, which bind needs.
    // Attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_unlimited_paywall_plan_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanAttributeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by resource name.
    int id;
    // A break from any lookup skips the constructor. For example, if icon is missing, id is
    // R.id.icon when the error is built.
    missingId: {
      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewUnlimitedPaywallPlanAttributeBinding((ConstraintLayout) rootView, ctaIcon, icon,
          title);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
