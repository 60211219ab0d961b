/*
 * Gives typed access to every view of the free-trial paywall layout, so callers read fields
 * instead of looking views up by id. An instance comes from inflate, which builds the tree from
 * R.layout.activity_free_trial_paywall_v2 and hands its root to bind, or from bind called directly
 * on an existing tree. bind resolves the ids in a fixed order and wraps the three plan slots in
 * ActivityFreeTrialPaywallV2PlanItemBinding. It stops at the first absent view, and the
 * constructor only stores what bind found, so each final field is set exactly once.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

/**
 * All fields are final and are filled only by the private constructor, which only bind calls.
 */
public final class ActivityFreeTrialPaywallV2Binding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as paywallRoot because bind passes the cast
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkoutFragment;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageviewTrialPaywallBackground;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TextView otherPlansButton;

  @NonNull
  public final ViewPager2 paywallBenefits;

  @NonNull
  public final View paywallBenefitsBottomHalfBackground;

  @NonNull
  public final SpringDotsIndicator paywallBenefitsIndicator;

  @NonNull
  public final ImageButton paywallCloseBtn;

  /**
   * Nested binding for the first plan slot, so its inner views are reached through it, for example
   * paywallFirstPlan.paywallPlanMonthPrice.
   */
  @NonNull
  public final ActivityFreeTrialPaywallV2PlanItemBinding paywallFirstPlan;

  /**
   * Not looked up as a child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout paywallRoot;

  @NonNull
  public final NestedScrollView paywallScrollview;

  @NonNull
  public final ActivityFreeTrialPaywallV2PlanItemBinding paywallSecondPlan;

  @NonNull
  public final TextView paywallSkipBtn;

  @NonNull
  public final TextView paywallSubtitle;

  @NonNull
  public final View paywallSubtitleLine;

  @NonNull
  public final TextView paywallTcsContent;

  @NonNull
  public final TextView paywallTcsTitle;

  @NonNull
  public final ActivityFreeTrialPaywallV2PlanItemBinding paywallThirdPlan;

  @NonNull
  public final TextView paywallTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialButton textviewTrialPaywallJoinButton;

  @NonNull
  public final View trialPaywallContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityFreeTrialPaywallV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkoutFragment, @NonNull Guideline endGuideline,
      @NonNull ImageView imageviewTrialPaywallBackground, @NonNull ConstraintLayout motionLayout,
      @NonNull TextView otherPlansButton, @NonNull ViewPager2 paywallBenefits,
      @NonNull View paywallBenefitsBottomHalfBackground,
      @NonNull SpringDotsIndicator paywallBenefitsIndicator,
      @NonNull ImageButton paywallCloseBtn,
      @NonNull ActivityFreeTrialPaywallV2PlanItemBinding paywallFirstPlan,
      @NonNull ConstraintLayout paywallRoot, @NonNull NestedScrollView paywallScrollview,
      @NonNull ActivityFreeTrialPaywallV2PlanItemBinding paywallSecondPlan,
      @NonNull TextView paywallSkipBtn, @NonNull TextView paywallSubtitle,
      @NonNull View paywallSubtitleLine, @NonNull TextView paywallTcsContent,
      @NonNull TextView paywallTcsTitle,
      @NonNull ActivityFreeTrialPaywallV2PlanItemBinding paywallThirdPlan,
      @NonNull TextView paywallTitle, @NonNull Guideline startGuideline,
      @NonNull MaterialButton textviewTrialPaywallJoinButton, @NonNull View trialPaywallContainer) {
    this.rootView = rootView;
    this.checkoutFragment = checkoutFragment;
    this.endGuideline = endGuideline;
    this.imageviewTrialPaywallBackground = imageviewTrialPaywallBackground;
    this.motionLayout = motionLayout;
    this.otherPlansButton = otherPlansButton;
    this.paywallBenefits = paywallBenefits;
    this.paywallBenefitsBottomHalfBackground = paywallBenefitsBottomHalfBackground;
    this.paywallBenefitsIndicator = paywallBenefitsIndicator;
    this.paywallCloseBtn = paywallCloseBtn;
    this.paywallFirstPlan = paywallFirstPlan;
    this.paywallRoot = paywallRoot;
    this.paywallScrollview = paywallScrollview;
    this.paywallSecondPlan = paywallSecondPlan;
    this.paywallSkipBtn = paywallSkipBtn;
    this.paywallSubtitle = paywallSubtitle;
    this.paywallSubtitleLine = paywallSubtitleLine;
    this.paywallTcsContent = paywallTcsContent;
    this.paywallTcsTitle = paywallTcsTitle;
    this.paywallThirdPlan = paywallThirdPlan;
    this.paywallTitle = paywallTitle;
    this.startGuideline = startGuideline;
    this.textviewTrialPaywallJoinButton = textviewTrialPaywallJoinButton;
    this.trialPaywallContainer = trialPaywallContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrialPaywallV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrialPaywallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attachment happens below. This way bind receives the
    // layout's own root rather than the parent, which the inflater would return when attaching,
    // and the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_free_trial_paywall_v2, parent, false);
    // Precondition: when this is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose views have all been found under rootView, or throws
   * NullPointerException naming the first id that is missing. rootView must be a ConstraintLayout
   * because it is cast for both rootView and paywallRoot, and any other type fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityFreeTrialPaywallV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed. Normal completion
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // The order of lookups decides the message: if both checkout_fragment and end_guideline are
      // absent, only checkout_fragment is reported.
      id = R.id.checkout_fragment;
      FrameLayout checkoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFragment == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imageview_trial_paywall_background;
      ImageView imageviewTrialPaywallBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrialPaywallBackground == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      ConstraintLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.other_plans_button;
      TextView otherPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPlansButton == null) {
        break missingId;
      }

      id = R.id.paywall_benefits;
      ViewPager2 paywallBenefits = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefits == null) {
        break missingId;
      }

      id = R.id.paywall_benefits_bottom_half_background;
      View paywallBenefitsBottomHalfBackground = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefitsBottomHalfBackground == null) {
        break missingId;
      }

      id = R.id.paywall_benefits_indicator;
      SpringDotsIndicator paywallBenefitsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paywallBenefitsIndicator == null) {
        break missingId;
      }

      id = R.id.paywall_close_btn;
      ImageButton paywallCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallCloseBtn == null) {
        break missingId;
      }

      id = R.id.paywall_first_plan;
      // Fetched as a plain View because its typed wrapper is built from it on the next step.
      View paywallFirstPlan = ViewBindings.findChildViewById(rootView, id);
      if (paywallFirstPlan == null) {
        break missingId;
      }
      // The item binding's bind can throw its own NullPointerException. That message names the id
      // missing inside the plan item, such as paywall_plan_badge, not paywall_first_plan.
      ActivityFreeTrialPaywallV2PlanItemBinding binding_paywallFirstPlan = ActivityFreeTrialPaywallV2PlanItemBinding.bind(paywallFirstPlan);

      // This step cannot fail and does not update id, since no lookup is made.
      ConstraintLayout paywallRoot = (ConstraintLayout) rootView;

      id = R.id.paywall_scrollview;
      NestedScrollView paywallScrollview = ViewBindings.findChildViewById(rootView, id);
      if (paywallScrollview == null) {
        break missingId;
      }

      id = R.id.paywall_second_plan;
      View paywallSecondPlan = ViewBindings.findChildViewById(rootView, id);
      if (paywallSecondPlan == null) {
        break missingId;
      }
      // Same nested bind as the first plan, so a failure here names the missing id inside this
      // slot.
      ActivityFreeTrialPaywallV2PlanItemBinding binding_paywallSecondPlan = ActivityFreeTrialPaywallV2PlanItemBinding.bind(paywallSecondPlan);

      id = R.id.paywall_skip_btn;
      TextView paywallSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallSkipBtn == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle;
      TextView paywallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitle == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle_line;
      View paywallSubtitleLine = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitleLine == null) {
        break missingId;
      }

      id = R.id.paywall_tcs_content;
      TextView paywallTcsContent = ViewBindings.findChildViewById(rootView, id);
      if (paywallTcsContent == null) {
        break missingId;
      }

      id = R.id.paywall_tcs_title;
      TextView paywallTcsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTcsTitle == null) {
        break missingId;
      }

      id = R.id.paywall_third_plan;
      View paywallThirdPlan = ViewBindings.findChildViewById(rootView, id);
      if (paywallThirdPlan == null) {
        break missingId;
      }
      // Third nested bind; all three slots must contain every view the item binding requires.
      ActivityFreeTrialPaywallV2PlanItemBinding binding_paywallThirdPlan = ActivityFreeTrialPaywallV2PlanItemBinding.bind(paywallThirdPlan);

      id = R.id.paywall_title;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textview_trial_paywall_join_button;
      MaterialButton textviewTrialPaywallJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrialPaywallJoinButton == null) {
        break missingId;
      }

      id = R.id.trial_paywall_container;
      View trialPaywallContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialPaywallContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor,
      // because many parameters share types such as TextView and View, and a swap would still
      // compile.
      return new ActivityFreeTrialPaywallV2Binding((ConstraintLayout) rootView, checkoutFragment,
          endGuideline, imageviewTrialPaywallBackground, motionLayout, otherPlansButton,
          paywallBenefits, paywallBenefitsBottomHalfBackground, paywallBenefitsIndicator,
          paywallCloseBtn, binding_paywallFirstPlan, paywallRoot, paywallScrollview,
          binding_paywallSecondPlan, paywallSkipBtn, paywallSubtitle, paywallSubtitleLine,
          paywallTcsContent, paywallTcsTitle, binding_paywallThirdPlan, paywallTitle, startGuideline,
          textviewTrialPaywallJoinButton, trialPaywallContainer);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
