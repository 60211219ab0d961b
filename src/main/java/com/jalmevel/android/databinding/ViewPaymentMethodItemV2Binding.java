/*
 * Wraps view_payment_method_item_v2, exposing its root ConstraintLayout and six required children:
 * a divider, two ImageViews, a radio button and two TextViews. Callers either inflate the layout
 * or hand an existing view to bind. Both routes go through the same ordered id lookups, and only a
 * fully resolved set of views reaches the private constructor.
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

import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPaymentMethodItemV2Binding implements ViewBinding {
  /**
   * getRoot returns this same object, typed as the ConstraintLayout the root was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView paymentMethodDeleteButton;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final RadioButton paymentMethodRadioButton;

  @NonNull
  public final TextView paymentMethodSubtitle;

  @NonNull
  public final TextView paymentMethodTitle;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why each
   * parameter can be marked NonNull.
   */
  private ViewPaymentMethodItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView paymentMethodDeleteButton,
      @NonNull ImageView paymentMethodLogo, @NonNull RadioButton paymentMethodRadioButton,
      @NonNull TextView paymentMethodSubtitle, @NonNull TextView paymentMethodTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentMethodDeleteButton = paymentMethodDeleteButton;
    this.paymentMethodLogo = paymentMethodLogo;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView happens and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the parent only
    // supplies layout params, and attaching happens next.
    View root = inflater.inflate(R.layout.view_payment_method_item_v2, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing the exception is thrown after the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodItemV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, which is the value
    // reported below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The delete button is looked up second, so it is reported ahead of the logo, radio button
      // and texts when several are missing.
      id = R.id.payment_method_delete_button;
      ImageView paymentMethodDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDeleteButton == null) {
        break missingId;
      }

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

      return new ViewPaymentMethodItemV2Binding((ConstraintLayout) rootView, divider,
          paymentMethodDeleteButton, paymentMethodLogo, paymentMethodRadioButton,
          paymentMethodSubtitle, paymentMethodTitle);
    }
    // Resolving the name needs the view's Resources, so the error message shows a readable entry
    // name rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
