/*
 * Wraps the view_checkout_block_container_loading layout, whose only bound view is its
 * ShimmerFrameLayout root, so there are no child lookups.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockContainerLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ViewCheckoutBlockContainerLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockContainerLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockContainerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the shimmer root itself reaches bind.
    View root = inflater.inflate(R.layout.view_checkout_block_container_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockContainerLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the message names the
    // parameter rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ShimmerFrameLayout throws ClassCastException here.
    return new ViewCheckoutBlockContainerLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
