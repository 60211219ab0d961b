/*
 * Binds the screen_pay_flow layout to typed references. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * every required child by id and wraps each included sub-layout in its own binding class. Every
 * lookup must succeed before the private constructor runs, so a constructed binding never holds a
 * null field. The first missing id ends bind with a NullPointerException naming that id, and the
 * object keeps no state beyond its final references.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Implements ViewBinding so callers can treat it through getRoot. Because the constructor is
 * private, instances come only from bind, directly or through inflate.
 */
public final class ScreenPayFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores this same object here and in
   * checkoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final and are assigned once in the constructor, so callers read
   * them directly and can never replace them.
   */
  @NonNull
  public final MaterialButton buttonCheckoutPay;

  @NonNull
  public final MaterialButton buttonSkipPaymentMethod;

  @NonNull
  public final MaterialButton buttonSkipPaymentMethodV2;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final ConstraintLayout checkoutButtonsPaymentFailure;

  @NonNull
  public final MaterialButton checkoutButtonsPaymentFailureAddCard;

  @NonNull
  public final MaterialButton checkoutButtonsPaymentFailureAddCardV2;

  @NonNull
  public final MaterialButton checkoutButtonsPaymentFailureAuthorize;

  @NonNull
  public final MaterialButton checkoutButtonsPaymentFailurePaypal;

  @NonNull
  public final AppCompatImageView checkoutButtonsPaymentFailurePaypalIcon;

  @NonNull
  public final ConstraintLayout checkoutButtonsPaymentFailureV2;

  @NonNull
  public final ConstraintLayout checkoutButtonsV2;

  @NonNull
  public final AppCompatImageView checkoutPayIconV2;

  @NonNull
  public final MaterialButton checkoutPayV2;

  @NonNull
  public final TextView checkoutPayV2Subtitle;

  @NonNull
  public final TextView checkoutPayV2Title;

  @NonNull
  public final TextView checkoutPayV3Title;

  /**
   * Not filled by a child lookup: bind sets it to the root itself, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout checkoutRoot;

  @NonNull
  public final TextView choosePaymentMethodV2;

  @NonNull
  public final MaterialButton membershipChoosePaymentMethod;

  /**
   * These nine fields hold nested bindings rather than views; each wraps the view found under its
   * id, and the included layout's own children are reached through it.
   */
  @NonNull
  public final ViewMembershipDowngradeCheckoutBinding viewDowngradeMembershipCheckout;

  @NonNull
  public final ViewFamilyPlanCheckoutBinding viewFamilyPlanCheckout;

  @NonNull
  public final ViewFlowCheckoutBinding viewFlowCheckout;

  @NonNull
  public final ViewFreeTrialCheckoutLegacyBinding viewFreeTrialCheckoutLegacy;

  @NonNull
  public final ViewMembershipGiftingCheckoutBinding viewGiftMembershipCheckout;

  @NonNull
  public final ViewMembershipCheckoutBinding viewMembershipCheckout;

  @NonNull
  public final ViewMembershipDiscountCheckoutBinding viewMembershipDiscountCheckout;

  @NonNull
  public final ViewProgressCheckoutBinding viewProgressCheckout;

  @NonNull
  public final ViewMembershipChangeCheckoutBinding viewUpgradeMembershipCheckout;

  /**
   * Only assigns and does no checks, so callers must pass non-null arguments; bind guarantees this
   * by leaving early on any missing id.
   */
  private ScreenPayFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCheckoutPay, @NonNull MaterialButton buttonSkipPaymentMethod,
      @NonNull MaterialButton buttonSkipPaymentMethodV2, @NonNull Barrier buttonsBarrier,
      @NonNull ConstraintLayout checkoutButtonsPaymentFailure,
      @NonNull MaterialButton checkoutButtonsPaymentFailureAddCard,
      @NonNull MaterialButton checkoutButtonsPaymentFailureAddCardV2,
      @NonNull MaterialButton checkoutButtonsPaymentFailureAuthorize,
      @NonNull MaterialButton checkoutButtonsPaymentFailurePaypal,
      @NonNull AppCompatImageView checkoutButtonsPaymentFailurePaypalIcon,
      @NonNull ConstraintLayout checkoutButtonsPaymentFailureV2,
      @NonNull ConstraintLayout checkoutButtonsV2, @NonNull AppCompatImageView checkoutPayIconV2,
      @NonNull MaterialButton checkoutPayV2, @NonNull TextView checkoutPayV2Subtitle,
      @NonNull TextView checkoutPayV2Title, @NonNull TextView checkoutPayV3Title,
      @NonNull ConstraintLayout checkoutRoot, @NonNull TextView choosePaymentMethodV2,
      @NonNull MaterialButton membershipChoosePaymentMethod,
      @NonNull ViewMembershipDowngradeCheckoutBinding viewDowngradeMembershipCheckout,
      @NonNull ViewFamilyPlanCheckoutBinding viewFamilyPlanCheckout,
      @NonNull ViewFlowCheckoutBinding viewFlowCheckout,
      @NonNull ViewFreeTrialCheckoutLegacyBinding viewFreeTrialCheckoutLegacy,
      @NonNull ViewMembershipGiftingCheckoutBinding viewGiftMembershipCheckout,
      @NonNull ViewMembershipCheckoutBinding viewMembershipCheckout,
      @NonNull ViewMembershipDiscountCheckoutBinding viewMembershipDiscountCheckout,
      @NonNull ViewProgressCheckoutBinding viewProgressCheckout,
      @NonNull ViewMembershipChangeCheckoutBinding viewUpgradeMembershipCheckout) {
    this.rootView = rootView;
    this.buttonCheckoutPay = buttonCheckoutPay;
    this.buttonSkipPaymentMethod = buttonSkipPaymentMethod;
    this.buttonSkipPaymentMethodV2 = buttonSkipPaymentMethodV2;
    this.buttonsBarrier = buttonsBarrier;
    this.checkoutButtonsPaymentFailure = checkoutButtonsPaymentFailure;
    this.checkoutButtonsPaymentFailureAddCard = checkoutButtonsPaymentFailureAddCard;
    this.checkoutButtonsPaymentFailureAddCardV2 = checkoutButtonsPaymentFailureAddCardV2;
    this.checkoutButtonsPaymentFailureAuthorize = checkoutButtonsPaymentFailureAuthorize;
    this.checkoutButtonsPaymentFailurePaypal = checkoutButtonsPaymentFailurePaypal;
    this.checkoutButtonsPaymentFailurePaypalIcon = checkoutButtonsPaymentFailurePaypalIcon;
    this.checkoutButtonsPaymentFailureV2 = checkoutButtonsPaymentFailureV2;
    this.checkoutButtonsV2 = checkoutButtonsV2;
    this.checkoutPayIconV2 = checkoutPayIconV2;
    this.checkoutPayV2 = checkoutPayV2;
    this.checkoutPayV2Subtitle = checkoutPayV2Subtitle;
    this.checkoutPayV2Title = checkoutPayV2Title;
    this.checkoutPayV3Title = checkoutPayV3Title;
    this.checkoutRoot = checkoutRoot;
    this.choosePaymentMethodV2 = choosePaymentMethodV2;
    this.membershipChoosePaymentMethod = membershipChoosePaymentMethod;
    this.viewDowngradeMembershipCheckout = viewDowngradeMembershipCheckout;
    this.viewFamilyPlanCheckout = viewFamilyPlanCheckout;
    this.viewFlowCheckout = viewFlowCheckout;
    this.viewFreeTrialCheckoutLegacy = viewFreeTrialCheckoutLegacy;
    this.viewGiftMembershipCheckout = viewGiftMembershipCheckout;
    this.viewMembershipCheckout = viewMembershipCheckout;
    this.viewMembershipDiscountCheckout = viewMembershipDiscountCheckout;
    this.viewProgressCheckout = viewProgressCheckout;
    this.viewUpgradeMembershipCheckout = viewUpgradeMembershipCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ScreenPayFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPayFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root gets layout
    // params suited to it; attaching by hand below keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.screen_pay_flow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScreenPayFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and the return at
    // its end is the only way out on success. Lookups run in field order, so the reported id is
    // the first one missing. For example, if button_checkout_pay exists but
    // button_skip_payment_method does not, id still holds R.id.button_skip_payment_method at the
    // break and that name is reported.
    missingId: {
      id = R.id.button_checkout_pay;
      // The result type is inferred from the variable, so a view of a different class under this
      // id fails with ClassCastException instead of being reported as missing.
      MaterialButton buttonCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckoutPay == null) {
        break missingId;
      }

      id = R.id.button_skip_payment_method;
      MaterialButton buttonSkipPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipPaymentMethod == null) {
        break missingId;
      }

      id = R.id.button_skip_payment_method_v2;
      MaterialButton buttonSkipPaymentMethodV2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipPaymentMethodV2 == null) {
        break missingId;
      }

      id = R.id.buttons_barrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure;
      ConstraintLayout checkoutButtonsPaymentFailure = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailure == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_add_card;
      MaterialButton checkoutButtonsPaymentFailureAddCard = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailureAddCard == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_add_card_v2;
      MaterialButton checkoutButtonsPaymentFailureAddCardV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailureAddCardV2 == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_authorize;
      MaterialButton checkoutButtonsPaymentFailureAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailureAuthorize == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_paypal;
      MaterialButton checkoutButtonsPaymentFailurePaypal = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailurePaypal == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_paypal_icon;
      AppCompatImageView checkoutButtonsPaymentFailurePaypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailurePaypalIcon == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_payment_failure_v2;
      ConstraintLayout checkoutButtonsPaymentFailureV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsPaymentFailureV2 == null) {
        break missingId;
      }

      id = R.id.checkout_buttons_v2;
      ConstraintLayout checkoutButtonsV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonsV2 == null) {
        break missingId;
      }

      id = R.id.checkout_pay_icon_v2;
      AppCompatImageView checkoutPayIconV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayIconV2 == null) {
        break missingId;
      }

      id = R.id.checkout_pay_v2;
      MaterialButton checkoutPayV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayV2 == null) {
        break missingId;
      }

      id = R.id.checkout_pay_v2_subtitle;
      TextView checkoutPayV2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayV2Subtitle == null) {
        break missingId;
      }

      id = R.id.checkout_pay_v2_title;
      TextView checkoutPayV2Title = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayV2Title == null) {
        break missingId;
      }

      id = R.id.checkout_pay_v3_title;
      TextView checkoutPayV3Title = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayV3Title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step sets no id and cannot break. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout checkoutRoot = (ConstraintLayout) rootView;

      id = R.id.choose_payment_method_v2;
      TextView choosePaymentMethodV2 = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodV2 == null) {
        break missingId;
      }

      id = R.id.membership_choose_payment_method;
      MaterialButton membershipChoosePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (membershipChoosePaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_downgrade_membership_checkout;
      // Included layouts are found as plain Views, and only after the null check is the view
      // handed to the nested binding's bind.
      View viewDowngradeMembershipCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewDowngradeMembershipCheckout == null) {
        break missingId;
      }
      // Each nested binding is built right after its own lookup, so nested bindings are created in
      // the same order as their ids are checked.
      ViewMembershipDowngradeCheckoutBinding binding_viewDowngradeMembershipCheckout = ViewMembershipDowngradeCheckoutBinding.bind(viewDowngradeMembershipCheckout);

      id = R.id.view_family_plan_checkout;
      View viewFamilyPlanCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanCheckout == null) {
        break missingId;
      }
      ViewFamilyPlanCheckoutBinding binding_viewFamilyPlanCheckout = ViewFamilyPlanCheckoutBinding.bind(viewFamilyPlanCheckout);

      id = R.id.view_flow_checkout;
      View viewFlowCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowCheckout == null) {
        break missingId;
      }
      ViewFlowCheckoutBinding binding_viewFlowCheckout = ViewFlowCheckoutBinding.bind(viewFlowCheckout);

      id = R.id.view_free_trial_checkout_legacy;
      View viewFreeTrialCheckoutLegacy = ViewBindings.findChildViewById(rootView, id);
      if (viewFreeTrialCheckoutLegacy == null) {
        break missingId;
      }
      ViewFreeTrialCheckoutLegacyBinding binding_viewFreeTrialCheckoutLegacy = ViewFreeTrialCheckoutLegacyBinding.bind(viewFreeTrialCheckoutLegacy);

      id = R.id.view_gift_membership_checkout;
      View viewGiftMembershipCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftMembershipCheckout == null) {
        break missingId;
      }
      ViewMembershipGiftingCheckoutBinding binding_viewGiftMembershipCheckout = ViewMembershipGiftingCheckoutBinding.bind(viewGiftMembershipCheckout);

      id = R.id.view_membership_checkout;
      View viewMembershipCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipCheckout == null) {
        break missingId;
      }
      ViewMembershipCheckoutBinding binding_viewMembershipCheckout = ViewMembershipCheckoutBinding.bind(viewMembershipCheckout);

      id = R.id.view_membership_discount_checkout;
      View viewMembershipDiscountCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipDiscountCheckout == null) {
        break missingId;
      }
      ViewMembershipDiscountCheckoutBinding binding_viewMembershipDiscountCheckout = ViewMembershipDiscountCheckoutBinding.bind(viewMembershipDiscountCheckout);

      id = R.id.view_progress_checkout;
      View viewProgressCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressCheckout == null) {
        break missingId;
      }
      ViewProgressCheckoutBinding binding_viewProgressCheckout = ViewProgressCheckoutBinding.bind(viewProgressCheckout);

      id = R.id.view_upgrade_membership_checkout;
      View viewUpgradeMembershipCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeMembershipCheckout == null) {
        break missingId;
      }
      ViewMembershipChangeCheckoutBinding binding_viewUpgradeMembershipCheckout = ViewMembershipChangeCheckoutBinding.bind(viewUpgradeMembershipCheckout);

      // Reached only when every lookup found its view. rootView is cast again for the root field,
      // so rootView and checkoutRoot refer to the same object.
      return new ScreenPayFlowBinding((ConstraintLayout) rootView, buttonCheckoutPay,
          buttonSkipPaymentMethod, buttonSkipPaymentMethodV2, buttonsBarrier,
          checkoutButtonsPaymentFailure, checkoutButtonsPaymentFailureAddCard,
          checkoutButtonsPaymentFailureAddCardV2, checkoutButtonsPaymentFailureAuthorize,
          checkoutButtonsPaymentFailurePaypal, checkoutButtonsPaymentFailurePaypalIcon,
          checkoutButtonsPaymentFailureV2, checkoutButtonsV2, checkoutPayIconV2, checkoutPayV2,
          checkoutPayV2Subtitle, checkoutPayV2Title, checkoutPayV3Title, checkoutRoot,
          choosePaymentMethodV2, membershipChoosePaymentMethod,
          binding_viewDowngradeMembershipCheckout, binding_viewFamilyPlanCheckout,
          binding_viewFlowCheckout, binding_viewFreeTrialCheckoutLegacy,
          binding_viewGiftMembershipCheckout, binding_viewMembershipCheckout,
          binding_viewMembershipDiscountCheckout, binding_viewProgressCheckout,
          binding_viewUpgradeMembershipCheckout);
    }
    // Only reachable through a break, with id holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form, so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
