/*
 * Binds the item_control_button_loading layout, a ConstraintLayout root with a MaterialCardView
 * and a ShimmerFrameLayout. bind checks both by ID in turn and throws naming the first one not
 * found. Otherwise it builds the binding with the root cast to ConstraintLayout.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemControlButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewControl;

  /**
   * The view under text_view_loading must be a ShimmerFrameLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout textViewLoading;

  private ItemControlButtonLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewControl,
      @NonNull ShimmerFrameLayout textViewLoading) {
    this.rootView = rootView;
    this.cardviewControl = cardviewControl;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_button_loading, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlButtonLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Example: with cardview_control present and text_view_loading absent, the second check breaks
    // with id set to R.id.text_view_loading, so that is the name in the message.
    missingId: {
      id = R.id.cardview_control;
      MaterialCardView cardviewControl = ViewBindings.findChildViewById(rootView, id);
      if (cardviewControl == null) {
        break missingId;
      }

      id = R.id.text_view_loading;
      ShimmerFrameLayout textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemControlButtonLoadingBinding((ConstraintLayout) rootView, cardviewControl,
          textViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
