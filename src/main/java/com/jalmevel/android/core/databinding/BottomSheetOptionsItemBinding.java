/*
 * Gives typed, non-null access to four child views of the bottom_sheet_options_item layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * ID and constructs the binding only when all four are found; otherwise it throws, naming the
 * first missing ID. The root must be a ConstraintLayout because bind casts it, and getRoot hands
 * that same root back.
 */
package com.jalmevel.android.core.databinding;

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

import com.jalmevel.android.core.R;

public final class BottomSheetOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView shipmentArrowRight;

  /**
   * Private, so instances can only be made by bind, after every child lookup has succeeded.
   */
  private BottomSheetOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaIcon, @NonNull TextView ctaText, @NonNull View divider,
      @NonNull ImageView shipmentArrowRight) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.ctaText = ctaText;
    this.divider = divider;
    this.shipmentArrowRight = shipmentArrowRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout parameters
    // without attaching the view; attachment, when asked for, happens in the next step through
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was absent.
    // For example, if cta_text is missing, the block exits with id equal to R.id.cta_text, and the
    // exception message carries that resource name.
    missingId: {
      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_text;
      TextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shipment_arrow_right;
      ImageView shipmentArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (shipmentArrowRight == null) {
        break missingId;
      }

      return new BottomSheetOptionsItemBinding((ConstraintLayout) rootView, ctaIcon, ctaText,
          divider, shipmentArrowRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
