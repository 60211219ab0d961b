/*
 * Wraps the activity_address_form layout; the binding holds only the ConstraintLayout root and has
 * no child views to resolve. inflate creates the view without attaching it, adds it to the parent
 * when asked, and passes it to bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ActivityAddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAddressFormBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned; with attachToParent true,
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddressFormBinding((ConstraintLayout) rootView);
  }
}
