/*
 * Binds the credits_buy_button layout, whose root is a LinearLayout, to an icon, a title and a
 * MaterialButton. inflate builds the tree and delegates to bind, which finds the three children in
 * order and returns an instance only if all exist.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class CreditsBuyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final TextView bundleTitle;

  @NonNull
  public final MaterialButton confirmationButton;

  private CreditsBuyButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView bundleIcon,
      @NonNull TextView bundleTitle, @NonNull MaterialButton confirmationButton) {
    this.rootView = rootView;
    this.bundleIcon = bundleIcon;
    this.bundleTitle = bundleTitle;
    this.confirmationButton = confirmationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params for the root. Manual attaching
    // then keeps root as the layout root.
    View root = inflater.inflate(R.layout.credits_buy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsBuyButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // After a break, id holds the id of the first child not found, which is then named in the
    // exception.
    missingId: {
      id = R.id.bundleIcon;
      ImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleTitle;
      TextView bundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleTitle == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      MaterialButton confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new CreditsBuyButtonBinding((LinearLayout) rootView, bundleIcon, bundleTitle,
          confirmationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
