/*
 * Gives typed access to the views of one plan item layout. The paywall binding wraps each of its
 * three plan slots in it. An instance comes from inflate on
 * R.layout.activity_free_trial_paywall_v2_plan_item or from bind on an existing item view. bind
 * looks up seven required children in order and throws at the first absent one, so every returned
 * instance has all its fields set.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityFreeTrialPaywallV2PlanItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paywallPlanBadge;

  @NonNull
  public final CardView paywallPlanCard;

  @NonNull
  public final AppCompatTextView paywallPlanCards;

  @NonNull
  public final TextView paywallPlanMonthPrice;

  @NonNull
  public final FrameLayout paywallPlanSelected;

  @NonNull
  public final TextView paywallPlanYearPrice;

  @NonNull
  public final ConstraintLayout planContent;

  private ActivityFreeTrialPaywallV2PlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paywallPlanBadge, @NonNull CardView paywallPlanCard,
      @NonNull AppCompatTextView paywallPlanCards, @NonNull TextView paywallPlanMonthPrice,
      @NonNull FrameLayout paywallPlanSelected, @NonNull TextView paywallPlanYearPrice,
      @NonNull ConstraintLayout planContent) {
    this.rootView = rootView;
    this.paywallPlanBadge = paywallPlanBadge;
    this.paywallPlanCard = paywallPlanCard;
    this.paywallPlanCards = paywallPlanCards;
    this.paywallPlanMonthPrice = paywallPlanMonthPrice;
    this.paywallPlanSelected = paywallPlanSelected;
    this.paywallPlanYearPrice = paywallPlanYearPrice;
    this.planContent = planContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrialPaywallV2PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrialPaywallV2PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed and attachment is done by hand below, so bind gets the item's own root, and
    // the parent only supplies layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_free_trial_paywall_v2_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrialPaywallV2PlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id is the one reported: if both the badge and the card are absent, the
      // message names paywall_plan_badge.
      id = R.id.paywall_plan_badge;
      TextView paywallPlanBadge = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanBadge == null) {
        break missingId;
      }

      id = R.id.paywall_plan_card;
      CardView paywallPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanCard == null) {
        break missingId;
      }

      id = R.id.paywall_plan_cards;
      AppCompatTextView paywallPlanCards = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanCards == null) {
        break missingId;
      }

      id = R.id.paywall_plan_month_price;
      TextView paywallPlanMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanMonthPrice == null) {
        break missingId;
      }

      id = R.id.paywall_plan_selected;
      FrameLayout paywallPlanSelected = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanSelected == null) {
        break missingId;
      }

      id = R.id.paywall_plan_year_price;
      TextView paywallPlanYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (paywallPlanYearPrice == null) {
        break missingId;
      }

      id = R.id.plan_content;
      ConstraintLayout planContent = ViewBindings.findChildViewById(rootView, id);
      if (planContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The arguments follow the constructor's
      // order, and the several TextView parameters could be swapped without a compile error.
      return new ActivityFreeTrialPaywallV2PlanItemBinding((ConstraintLayout) rootView,
          paywallPlanBadge, paywallPlanCard, paywallPlanCards, paywallPlanMonthPrice,
          paywallPlanSelected, paywallPlanYearPrice, planContent);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
