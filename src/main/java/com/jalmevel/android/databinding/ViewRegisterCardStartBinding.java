/*
 * Binds the card-entry form of the view_register_card_start layout, whose root is a MotionLayout.
 * It holds the number, expiry, CVV and postcode fields, the pay button, images and a Lottie
 * animation, plus a nested binding for an included billing-address layout. inflate builds the tree
 * and hands its root to bind. bind looks up each id in a fixed order, fills
 * motionLayoutRegisterCard with the root itself, and binds the included layout through
 * ViewBillingAddressBinding. The first missing id aborts with a NullPointerException that names
 * it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewRegisterCardStartBinding implements ViewBinding {
  /**
   * Same object as motionLayoutRegisterCard, because bind passes the root view for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView buttonCreditCardScan;

  @NonNull
  public final EditText cardCvv;

  @NonNull
  public final EditText cardExpiryMonth;

  @NonNull
  public final EditText cardExpiryYear;

  @NonNull
  public final LinearLayout cardFormExpiry;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText cardPostCode;

  @NonNull
  public final ImageView cardValid;

  @NonNull
  public final TextView enterDetailsText;

  /**
   * Not a child lookup: bind assigns the root view here, so this and getRoot return one instance.
   */
  @NonNull
  public final MotionLayout motionLayoutRegisterCard;

  @NonNull
  public final TextView paymentCreditInfoHint;

  @NonNull
  public final TextView paymentCreditInfoText;

  @NonNull
  public final MaterialButton paymentPayWithCard;

  @NonNull
  public final TextView paymentSecurePaymentsLine;

  @NonNull
  public final ImageView tealPadlock;

  @NonNull
  public final LottieAnimationView trophy;

  @NonNull
  public final View viewBackground;

  /**
   * Holds the nested binding rather than the raw included view, so callers reach the billing
   * fields through this object's own references.
   */
  @NonNull
  public final ViewBillingAddressBinding viewBillingAddress;

  /**
   * Private, so bind, which verifies each reference is present, is the only way to create an
   * instance.
   */
  private ViewRegisterCardStartBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView buttonCreditCardScan, @NonNull EditText cardCvv,
      @NonNull EditText cardExpiryMonth, @NonNull EditText cardExpiryYear,
      @NonNull LinearLayout cardFormExpiry, @NonNull ImageView cardLogo,
      @NonNull EditText cardNumber, @NonNull EditText cardPostCode, @NonNull ImageView cardValid,
      @NonNull TextView enterDetailsText, @NonNull MotionLayout motionLayoutRegisterCard,
      @NonNull TextView paymentCreditInfoHint, @NonNull TextView paymentCreditInfoText,
      @NonNull MaterialButton paymentPayWithCard, @NonNull TextView paymentSecurePaymentsLine,
      @NonNull ImageView tealPadlock, @NonNull LottieAnimationView trophy,
      @NonNull View viewBackground, @NonNull ViewBillingAddressBinding viewBillingAddress) {
    this.rootView = rootView;
    this.buttonCreditCardScan = buttonCreditCardScan;
    this.cardCvv = cardCvv;
    this.cardExpiryMonth = cardExpiryMonth;
    this.cardExpiryYear = cardExpiryYear;
    this.cardFormExpiry = cardFormExpiry;
    this.cardLogo = cardLogo;
    this.cardNumber = cardNumber;
    this.cardPostCode = cardPostCode;
    this.cardValid = cardValid;
    this.enterDetailsText = enterDetailsText;
    this.motionLayoutRegisterCard = motionLayoutRegisterCard;
    this.paymentCreditInfoHint = paymentCreditInfoHint;
    this.paymentCreditInfoText = paymentCreditInfoText;
    this.paymentPayWithCard = paymentPayWithCard;
    this.paymentSecurePaymentsLine = paymentSecurePaymentsLine;
    this.tealPadlock = tealPadlock;
    this.trophy = trophy;
    this.viewBackground = viewBackground;
    this.viewBillingAddress = viewBillingAddress;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterCardStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterCardStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the MotionLayout root rather than the parent, so bind
    // receives the tree it expects.
    View root = inflater.inflate(R.layout.view_register_card_start, parent, false);
    // A true flag with a null parent throws a NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterCardStartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break fires it names the view that was not
    // found. Lookups run in the order written, so the error reports the earliest missing id in
    // that order.
    missingId: {
      id = R.id.button_credit_card_scan;
      ImageView buttonCreditCardScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditCardScan == null) {
        break missingId;
      }

      id = R.id.card_cvv;
      EditText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.card_expiry_month;
      EditText cardExpiryMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryMonth == null) {
        break missingId;
      }

      id = R.id.card_expiry_year;
      EditText cardExpiryYear = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryYear == null) {
        break missingId;
      }

      id = R.id.card_form_expiry;
      LinearLayout cardFormExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardFormExpiry == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_post_code;
      EditText cardPostCode = ViewBindings.findChildViewById(rootView, id);
      if (cardPostCode == null) {
        break missingId;
      }

      id = R.id.card_valid;
      ImageView cardValid = ViewBindings.findChildViewById(rootView, id);
      if (cardValid == null) {
        break missingId;
      }

      id = R.id.enter_details_text;
      TextView enterDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (enterDetailsText == null) {
        break missingId;
      }

      // The root has no lookup of its own and is cast directly. A root that is not a MotionLayout
      // throws ClassCastException here, but only after the ten lookups above succeed; an earlier
      // missing id produces the NullPointerException instead.
      MotionLayout motionLayoutRegisterCard = (MotionLayout) rootView;

      id = R.id.payment_credit_info_hint;
      TextView paymentCreditInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditInfoHint == null) {
        break missingId;
      }

      id = R.id.payment_credit_info_text;
      TextView paymentCreditInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditInfoText == null) {
        break missingId;
      }

      id = R.id.payment_pay_with_card;
      MaterialButton paymentPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayWithCard == null) {
        break missingId;
      }

      id = R.id.payment_secure_payments_line;
      TextView paymentSecurePaymentsLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecurePaymentsLine == null) {
        break missingId;
      }

      id = R.id.teal_padlock;
      ImageView tealPadlock = ViewBindings.findChildViewById(rootView, id);
      if (tealPadlock == null) {
        break missingId;
      }

      id = R.id.trophy;
      LottieAnimationView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Typed as plain View, so any view carrying this id satisfies the lookup.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_billing_address;
      // Finds the root of the included billing-address layout by the id given to the include; its
      // inner views are resolved by the nested bind call below.
      View viewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewBillingAddress == null) {
        break missingId;
      }
      // Binding the included root here builds the nested binding before the outer one, so the
      // constructor always receives a complete ViewBillingAddressBinding.
      ViewBillingAddressBinding viewBillingAddressBinding = ViewBillingAddressBinding.bind(viewBillingAddress);

      // Reached only when all eighteen lookups succeeded and the nested bind returned. rootView is
      // cast again here and also passed as motionLayoutRegisterCard.
      return new ViewRegisterCardStartBinding((MotionLayout) rootView, buttonCreditCardScan,
          cardCvv, cardExpiryMonth, cardExpiryYear, cardFormExpiry, cardLogo, cardNumber,
          cardPostCode, cardValid, enterDetailsText, motionLayoutRegisterCard, paymentCreditInfoHint,
          paymentCreditInfoText, paymentPayWithCard, paymentSecurePaymentsLine, tealPadlock, trophy,
          viewBackground, viewBillingAddressBinding);
    }
    // Converts the failing id to its resource name. For example, a missing CVV field gives a
    // message ending in ":id/card_cvv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
