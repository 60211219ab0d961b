/*
 * Gives typed, non-null access to a variant row: a ConstraintLayout root holding two ImageViews,
 * three TextViews and a nested ConstraintLayout. Both inflate overloads end in bind, which
 * searches for the six children by ID in a fixed order and constructs the binding only once all
 * six are found, otherwise throwing with the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewGiftDetailsVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView variantSubtitle;

  @NonNull
  public final TextView variantTitle;

  /**
   * A second ConstraintLayout found inside the root by its own ID, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout variantView;

  private ViewGiftDetailsVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView variantSubtitle, @NonNull TextView variantTitle,
      @NonNull ConstraintLayout variantView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.title = title;
    this.variantSubtitle = variantSubtitle;
    this.variantTitle = variantTitle;
    this.variantView = variantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailsVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDetailsVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; adding the root is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_details_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailsVariantBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the throw with id left at the ID searched; for example, with
    // arrow and image present but title absent, id is R.id.title and the later lookups never run.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variant_subtitle;
      TextView variantSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (variantSubtitle == null) {
        break missingId;
      }

      id = R.id.variant_title;
      TextView variantTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTitle == null) {
        break missingId;
      }

      id = R.id.variant_view;
      ConstraintLayout variantView = ViewBindings.findChildViewById(rootView, id);
      if (variantView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new ViewGiftDetailsVariantBinding((ConstraintLayout) rootView, arrow, image, title,
          variantSubtitle, variantTitle, variantView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
