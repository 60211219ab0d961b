/*
 * Binds the item_cancellation_reason layout, a ConstraintLayout root holding a MaterialCardView
 * and a TextView. bind resolves both by ID and only then casts the root. If either child is absent
 * it throws with that ID's resource name, so the constructor runs only once both are present.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemCancellationReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewCancellationReason;

  @NonNull
  public final TextView textviewCancellationReason;

  private ItemCancellationReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewCancellationReason,
      @NonNull TextView textviewCancellationReason) {
    this.rootView = rootView;
    this.cardviewCancellationReason = cardviewCancellationReason;
    this.textviewCancellationReason = textviewCancellationReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancellationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the item's own view; a non-null parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellationReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // This binding casts the root only at the return, so a missing child is reported before a
    // wrong root type could raise ClassCastException.
    missingId: {
      id = R.id.cardview_cancellation_reason;
      MaterialCardView cardviewCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCancellationReason == null) {
        break missingId;
      }

      // Reached only when the card was found. The text view is still searched from the root, not
      // from inside the card.
      id = R.id.textview_cancellation_reason;
      TextView textviewCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancellationReason == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemCancellationReasonBinding((ConstraintLayout) rootView,
          cardviewCancellationReason, textviewCancellationReason);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not part of these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
