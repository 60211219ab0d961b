/*
 * Connects the dialog_add_delivery_address layout to code: either inflate overload produces the
 * view tree and passes its root to bind, which requires a button_positive button and a subtitle
 * text view beneath it. The returned binding holds the root plus those two views as final fields
 * that callers read directly.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogAddDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final TextView subtitle;

  private DialogAddDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPositive, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent and false, giving a detached
    // view with no parent layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a search returns null, the break
    // leaves the ID of that missing view for the message built after the block.
    missingId: {
      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new DialogAddDeliveryAddressBinding((ConstraintLayout) rootView, buttonPositive,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
