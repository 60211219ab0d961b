/*
 * Wraps the view_payment_method_item layout in typed references to its root ConstraintLayout and
 * six required children, among them a radio button and a MaterialButton. Both inflate overloads
 * end in bind, which looks the children up by id in a fixed order. It then either builds an
 * instance through the private constructor or throws, naming the first id it could not find. All
 * fields are final and set once, so a binding keeps pointing at the same views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPaymentMethodItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed ConstraintLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final RadioButton paymentMethodRadioButton;

  @NonNull
  public final TextView paymentMethodSubtitle;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final MaterialButton paymentMethodUpdateButton;

  private ViewPaymentMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView paymentMethodLogo, @NonNull RadioButton paymentMethodRadioButton,
      @NonNull TextView paymentMethodSubtitle, @NonNull TextView paymentMethodTitle,
      @NonNull MaterialButton paymentMethodUpdateButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentMethodLogo = paymentMethodLogo;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentMethodUpdateButton = paymentMethodUpdateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.view_payment_method_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as its tree holds all six ids; the root must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ViewPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The block ends in a return, so the lines after it run only after a break, with id holding
    // the id that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Checks run in field order, so if the logo and the title are both missing, only the logo is
      // reported.
      id = R.id.payment_method_logo;
      ImageView paymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_button;
      RadioButton paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_method_subtitle;
      TextView paymentMethodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_update_button;
      MaterialButton paymentMethodUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodUpdateButton == null) {
        break missingId;
      }

      return new ViewPaymentMethodItemBinding((ConstraintLayout) rootView, divider, paymentMethodLogo,
          paymentMethodRadioButton, paymentMethodSubtitle, paymentMethodTitle,
          paymentMethodUpdateButton);
    }
    // getResourceName yields the package:type/entry form, so a missing divider is reported with a
    // name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
