/*
 * Binds the dialog_address_form_exit layout, which must contain button_negative and
 * button_positive under its root. inflate creates the views and defers to bind, which either
 * returns a binding with both buttons or throws, naming the first one it could not find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogAddressFormExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  private DialogAddressFormExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressFormExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressFormExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching it; the branch below adds it to parent, which then must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_address_form_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressFormExitBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are searched in the order negative then positive, so if both are absent the message
    // names button_negative.
    missingId: {
      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      return new DialogAddressFormExitBinding((ConstraintLayout) rootView, buttonNegative,
          buttonPositive);
    }
    // Because id is assigned before every lookup, it is always defined here; getResourceName
    // resolves it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
