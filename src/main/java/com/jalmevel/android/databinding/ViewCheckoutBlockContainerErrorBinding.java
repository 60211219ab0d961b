/*
 * Binds the view_checkout_block_container_error layout, a ConstraintLayout holding an error text
 * and a warning image, to typed fields. It can be inflated on its own. The default container's
 * bind also calls bind here on its included error view, so a missing child here aborts that larger
 * bind too.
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

public final class ViewCheckoutBlockContainerErrorBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind receives, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkoutOrderSummaryErrorText;

  @NonNull
  public final ImageView imageviewWarning;

  private ViewCheckoutBlockContainerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkoutOrderSummaryErrorText, @NonNull ImageView imageviewWarning) {
    this.rootView = rootView;
    this.checkoutOrderSummaryErrorText = checkoutOrderSummaryErrorText;
    this.imageviewWarning = imageviewWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockContainerErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockContainerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this layout's root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.view_checkout_block_container_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockContainerErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkout_order_summary_error_text;
      TextView checkoutOrderSummaryErrorText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOrderSummaryErrorText == null) {
        break missingId;
      }

      id = R.id.imageview_warning;
      ImageView imageviewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarning == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new ViewCheckoutBlockContainerErrorBinding((ConstraintLayout) rootView,
          checkoutOrderSummaryErrorText, imageviewWarning);
    }
    // Runs only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
