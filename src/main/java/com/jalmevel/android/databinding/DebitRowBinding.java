/*
 * Binds the debit_row layout: inflate builds it, and bind looks up its two text views,
 * debit_credits and then debit_type, failing with NullPointerException if either is missing. A
 * caller gets a DebitRowBinding only when both were found, so its fields are non-null from
 * construction on.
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

import com.jalmevel.android.R;

public final class DebitRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debitCredits;

  @NonNull
  public final TextView debitType;

  private DebitRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView debitCredits,
      @NonNull TextView debitType) {
    this.rootView = rootView;
    this.debitCredits = debitCredits;
    this.debitType = debitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; that is left to the check below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.debit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is left at that ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.debit_credits;
      TextView debitCredits = ViewBindings.findChildViewById(rootView, id);
      if (debitCredits == null) {
        break missingId;
      }

      id = R.id.debit_type;
      TextView debitType = ViewBindings.findChildViewById(rootView, id);
      if (debitType == null) {
        break missingId;
      }

      return new DebitRowBinding((ConstraintLayout) rootView, debitCredits, debitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
