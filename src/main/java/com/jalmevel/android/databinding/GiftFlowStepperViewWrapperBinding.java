/*
 * Wraps an inflated gift_flow_stepper_view_wrapper whose root is a GiftFlowStepperLayout. It
 * exposes only that root and binds no child views. inflate builds the tree and passes its root to
 * bind, which checks the root for null and casts it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.gifting.browsing.view.GiftFlowStepperLayout;

public final class GiftFlowStepperViewWrapperBinding implements ViewBinding {
  @NonNull
  private final GiftFlowStepperLayout rootView;

  private GiftFlowStepperViewWrapperBinding(@NonNull GiftFlowStepperLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GiftFlowStepperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFlowStepperViewWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFlowStepperViewWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_flow_stepper_view_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftFlowStepperViewWrapperBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here explicitly, with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only check is the cast. A root of any other type fails it
    // with ClassCastException.
    return new GiftFlowStepperViewWrapperBinding((GiftFlowStepperLayout) rootView);
  }
}
