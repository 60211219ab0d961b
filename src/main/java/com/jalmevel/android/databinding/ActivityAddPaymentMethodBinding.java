/*
 * Binds the activity_add_payment_method layout, a LinearLayout root holding a Toolbar from the
 * app's views package and the ConstraintLayout rlFragmentContainer. Both inflate overloads lead
 * into bind, which resolves the toolbar first and then the ConstraintLayout, failing on the first
 * id it cannot find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar addPaymentMethodToolbar;

  @NonNull
  public final ConstraintLayout rlFragmentContainer;

  private ActivityAddPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar addPaymentMethodToolbar, @NonNull ConstraintLayout rlFragmentContainer) {
    this.rootView = rootView;
    this.addPaymentMethodToolbar = addPaymentMethodToolbar;
    this.rlFragmentContainer = rlFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // A null lookup breaks out of this block with id set to the view that was not found.
    missingId: {
      id = R.id.add_payment_method_toolbar;
      Toolbar addPaymentMethodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodToolbar == null) {
        break missingId;
      }

      id = R.id.rlFragmentContainer;
      ConstraintLayout rlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAddPaymentMethodBinding((LinearLayout) rootView,
          addPaymentMethodToolbar, rlFragmentContainer);
    }
    // Only the first id not found is named, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
