/*
 * Wraps view_paywallv3_plan_attribute_item, holding its root ConstraintLayout and three required
 * children: ctaIcon and icon ImageViews and a title TextView. inflate creates the layout and hands
 * it to bind, which resolves the three ids in turn and throws NullPointerException naming the
 * first one absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPaywallv3PlanAttributeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewPaywallv3PlanAttributeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaIcon, @NonNull ImageView icon, @NonNull TextView title) {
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
  public static ViewPaywallv3PlanAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallv3PlanAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_paywallv3_plan_attribute_item, parent, false);
    // addView is called straight on parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallv3PlanAttributeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The three checks are cta_icon, icon, then title; a root missing both icon and title is
    // reported as missing icon.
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout, matching the type of rootView
      // and getRoot.
      return new ViewPaywallv3PlanAttributeItemBinding((ConstraintLayout) rootView, ctaIcon, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
