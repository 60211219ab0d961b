/*
 * Binds the add-payment-method layout, a ConstraintLayout, to its card-entry screen view and a
 * progress section with a spinner and two text lines. The inflate overloads and direct callers all
 * build instances through bind, which checks that all five views exist before calling the private
 * constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen;

public final class FragmentAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own RegisterPaymentCardScreen, so the view under credit_card_form must be
   * of that class; any other class under that id fails with ClassCastException during bind.
   */
  @NonNull
  public final RegisterPaymentCardScreen creditCardForm;

  @NonNull
  public final TextView paymentOneMoment;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final LinearLayout paymentProgressLayout;

  @NonNull
  public final TextView paymentProgressMessage;

  private FragmentAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterPaymentCardScreen creditCardForm, @NonNull TextView paymentOneMoment,
      @NonNull ProgressBar paymentProgress, @NonNull LinearLayout paymentProgressLayout,
      @NonNull TextView paymentProgressMessage) {
    this.rootView = rootView;
    this.creditCardForm = creditCardForm;
    this.paymentOneMoment = paymentOneMoment;
    this.paymentProgress = paymentProgress;
    this.paymentProgressLayout = paymentProgressLayout;
    this.paymentProgressMessage = paymentProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only lends layout params, then adds the root
   * itself when asked; a null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in a fixed order, and the first failure sets the reported id. For example, a
   * layout that has credit_card_form and payment_one_moment but lacks payment_progress reports
   * payment_progress, even if the two later views are also absent.
   */
  @NonNull
  public static FragmentAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.credit_card_form;
      RegisterPaymentCardScreen creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.payment_one_moment;
      TextView paymentOneMoment = ViewBindings.findChildViewById(rootView, id);
      if (paymentOneMoment == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.payment_progress_layout;
      LinearLayout paymentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressLayout == null) {
        break missingId;
      }

      id = R.id.payment_progress_message;
      TextView paymentProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressMessage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentAddPaymentMethodBinding((ConstraintLayout) rootView, creditCardForm,
          paymentOneMoment, paymentProgress, paymentProgressLayout, paymentProgressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
