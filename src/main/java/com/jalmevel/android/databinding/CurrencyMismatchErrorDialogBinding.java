/*
 * Wraps the currency_mismatch_error_dialog layout: inflate creates the views and bind finds the
 * one required button under the root, returning a binding that keeps both for the caller.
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

public final class CurrencyMismatchErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton positiveBtn;

  private CurrencyMismatchErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton positiveBtn) {
    this.rootView = rootView;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyMismatchErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyMismatchErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for layout parameters, and attached
    // below when requested, so it never joins parent twice.
    View root = inflater.inflate(R.layout.currency_mismatch_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyMismatchErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break leads to the exception only when positiveBtn is absent.
    // Otherwise the cast at the return requires the root to be a ConstraintLayout and throws
    // ClassCastException if it is not.
    missingId: {
      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new CurrencyMismatchErrorDialogBinding((ConstraintLayout) rootView, positiveBtn);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
