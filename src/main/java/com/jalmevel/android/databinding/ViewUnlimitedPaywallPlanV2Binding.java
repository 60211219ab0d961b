/*
 * Wraps the view_unlimited_paywall_plan_v2 layout in a typed holder of its six child views plus
 * the root. inflate builds the view tree and passes it to bind, which finds each view by ID under
 * the root and throws if any is absent. On success the root is cast to ConstraintLayout, so the
 * layout's root must be that type.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewUnlimitedPaywallPlanV2Binding implements ViewBinding {
  /**
   * The root view is exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOfferBadge;

  @NonNull
  public final MaterialCardView plan;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only way in is bind, which guarantees every field is
   * non-null.
   */
  private ViewUnlimitedPaywallPlanV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOfferBadge, @NonNull MaterialCardView plan, @NonNull TextView price,
      @NonNull TextView subtitle, @NonNull TextView timerText, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconOfferBadge = iconOfferBadge;
    this.plan = plan;
    this.price = price;
    this.subtitle = subtitle;
    this.timerText = timerText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives a parent nor attaches, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the returned view is the layout root; attaching happens on the
    // next lines only when asked.
    View root = inflater.inflate(R.layout.view_unlimited_paywall_plan_v2, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlimitedPaywallPlanV2Binding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the error path below can name whichever view was
    // missing first.
    int id;
    missingId: {
      // Lookups run in this fixed order, so a layout missing both icon_offer_badge and timer_text
      // reports only icon_offer_badge.
      id = R.id.icon_offer_badge;
      ImageView iconOfferBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconOfferBadge == null) {
        break missingId;
      }

      id = R.id.plan;
      MaterialCardView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewUnlimitedPaywallPlanV2Binding((ConstraintLayout) rootView, iconOfferBadge,
          plan, price, subtitle, timerText, title);
    }
    // The numeric ID is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
