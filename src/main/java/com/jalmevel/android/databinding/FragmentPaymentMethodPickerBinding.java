/*
 * Binds the fragment_payment_method_picker layout, whose single required child is the
 * payment-methods list. inflate builds the tree, and bind checks for the list before wrapping the
 * root. bind throws with the resource name if the list is absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentPaymentMethodPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsList;

  /**
   * Private, so the list field is known non-null once constructed.
   */
  private FragmentPaymentMethodPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentMethodsList) {
    this.rootView = rootView;
    this.paymentMethodsList = paymentMethodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attachment is done manually below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_method_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodPickerBinding bind(@NonNull View rootView) {
    // With one lookup, a break leaves this at R.id.payment_methods_list, so the message names
    // payment_methods_list.
    int id;
    missingId: {
      id = R.id.payment_methods_list;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the bound root is a ConstraintLayout.
      return new FragmentPaymentMethodPickerBinding((ConstraintLayout) rootView,
          paymentMethodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
