/*
 * Gives typed access to the views of the view_unlimited_paywall_plan layout. Both inflate methods
 * build the view tree from that layout resource and then call bind. bind looks up seven child
 * views by ID under the root and stores them as final fields next to the root, so a missing view
 * fails the same way on every path. The root must be a ConstraintLayout because bind casts it, and
 * any other root type throws ClassCastException.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewUnlimitedPaywallPlanBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot, and it is private so callers reach it
   * only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView period;

  @NonNull
  public final MaterialCardView plan;

  @NonNull
  public final ImageView popularBg;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private ViewUnlimitedPaywallPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView period, @NonNull MaterialCardView plan, @NonNull ImageView popularBg,
      @NonNull TextView price, @NonNull LinearLayout priceView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.period = period;
    this.plan = plan;
    this.popularBg = popularBg;
    this.price = price;
    this.priceView = priceView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so layout params declared on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the inflated root comes back rather than the
    // parent, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.view_unlimited_paywall_plan, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was not found. The labeled block lets each failed lookup jump straight to the error
    // path.
    missingId: {
      id = R.id.period;
      // The lookups run in a fixed order, so if both period and title are absent only period is
      // reported.
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.plan;
      MaterialCardView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.popular_bg;
      ImageView popularBg = ViewBindings.findChildViewById(rootView, id);
      if (popularBg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned a view.
      return new ViewUnlimitedPaywallPlanBinding((ConstraintLayout) rootView, period, plan,
          popularBg, price, priceView, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/price, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
