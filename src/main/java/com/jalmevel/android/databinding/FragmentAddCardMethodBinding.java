/*
 * Binds the add-card layout, whose top view is a MotionLayout, to typed references for its
 * card-entry fields, card logo and status images, Lottie animations, pay button and an included
 * billing-address section. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. All three paths end in bind, which looks up
 * each required view by id and is the only caller of the private constructor. The returned object
 * holds the views as final fields, so it stays tied to the one inflated hierarchy it was built
 * from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * An instance cannot be pointed at a new hierarchy because no field can be reassigned, so a fresh
 * hierarchy needs a fresh call to bind.
 */
public final class FragmentAddCardMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as MotionLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView cardCamera;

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
  public final MaterialCardView cardView;

  @NonNull
  public final TextView enterDetailsText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieConfirmationAnim;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextView paymentCreditInfoHint;

  @NonNull
  public final MaterialButton paymentPayWithCard;

  @NonNull
  public final TextView paymentSecurePaymentsLine;

  @NonNull
  public final ImageView tealPadlock;

  @NonNull
  public final LottieAnimationView trophy;

  /**
   * Holds a nested binding rather than a plain view: bind finds the included view by id and wraps
   * it with ViewBillingAddressBinding.bind, so the section's inner views are reached through this
   * field.
   */
  @NonNull
  public final ViewBillingAddressBinding viewBillingAddress;

  /**
   * Private so instances come only from bind, which has already null-checked every view; the
   * constructor itself stores the arguments without checks.
   */
  private FragmentAddCardMethodBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView cardCamera, @NonNull EditText cardCvv, @NonNull EditText cardExpiryMonth,
      @NonNull EditText cardExpiryYear, @NonNull LinearLayout cardFormExpiry,
      @NonNull ImageView cardLogo, @NonNull EditText cardNumber, @NonNull EditText cardPostCode,
      @NonNull ImageView cardValid, @NonNull MaterialCardView cardView,
      @NonNull TextView enterDetailsText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LottieAnimationView lottieConfirmationAnim,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull TextView paymentCreditInfoHint,
      @NonNull MaterialButton paymentPayWithCard, @NonNull TextView paymentSecurePaymentsLine,
      @NonNull ImageView tealPadlock, @NonNull LottieAnimationView trophy,
      @NonNull ViewBillingAddressBinding viewBillingAddress) {
    this.rootView = rootView;
    this.cardCamera = cardCamera;
    this.cardCvv = cardCvv;
    this.cardExpiryMonth = cardExpiryMonth;
    this.cardExpiryYear = cardExpiryYear;
    this.cardFormExpiry = cardFormExpiry;
    this.cardLogo = cardLogo;
    this.cardNumber = cardNumber;
    this.cardPostCode = cardPostCode;
    this.cardValid = cardValid;
    this.cardView = cardView;
    this.enterDetailsText = enterDetailsText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieConfirmationAnim = lottieConfirmationAnim;
    this.lottieProgressBar = lottieProgressBar;
    this.paymentCreditInfoHint = paymentCreditInfoHint;
    this.paymentPayWithCard = paymentPayWithCard;
    this.paymentSecurePaymentsLine = paymentSecurePaymentsLine;
    this.tealPadlock = tealPadlock;
    this.trophy = trophy;
    this.viewBillingAddress = viewBillingAddress;
  }

  /**
   * Returns the same object that bind received as rootView, now typed as MotionLayout.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentAddCardMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only lends layout params during
   * inflation, and attaching is done afterwards by addView. When attachToParent is true the parent
   * must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAddCardMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_card_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one not found, and that order
   * decides which id is reported when several are missing. For example, if only card_cvv is
   * absent, id still holds R.id.card_cvv at the break, so the message ends in its resource name,
   * of the form package:id/card_cvv.
   */
  @NonNull
  public static FragmentAddCardMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_camera;
      // Each lookup returns the view typed as the variable it is assigned to, so a view with the
      // right id but another class fails with ClassCastException instead of the missing-view
      // message.
      ImageView cardCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardCamera == null) {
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

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.enter_details_text;
      TextView enterDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (enterDetailsText == null) {
        break missingId;
      }

      // The search stays under this rootView, so the guideline_end and guideline_start ids, also
      // used by the add-relationship layout, only match this layout's own guidelines.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lottie_confirmation_anim;
      LottieAnimationView lottieConfirmationAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfirmationAnim == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_credit_info_hint;
      TextView paymentCreditInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditInfoHint == null) {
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

      id = R.id.view_billing_address;
      // Looked up as a plain View because the included section's own binding, not this class,
      // decides the types of its root and its inner views.
      View viewBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewBillingAddress == null) {
        break missingId;
      }
      // Runs only once all other views are found; the nested binding, not the raw included view,
      // is what the field stores.
      ViewBillingAddressBinding binding_viewBillingAddress = ViewBillingAddressBinding.bind(viewBillingAddress);

      // The cast requires rootView to be a MotionLayout; a root of any other class fails here with
      // ClassCastException after every lookup has already succeeded.
      return new FragmentAddCardMethodBinding((MotionLayout) rootView, cardCamera, cardCvv,
          cardExpiryMonth, cardExpiryYear, cardFormExpiry, cardLogo, cardNumber, cardPostCode,
          cardValid, cardView, enterDetailsText, guidelineEnd, guidelineStart,
          lottieConfirmationAnim, lottieProgressBar, paymentCreditInfoHint, paymentPayWithCard,
          paymentSecurePaymentsLine, tealPadlock, trophy, binding_viewBillingAddress);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
