/*
 * Wraps the item_separator layout, whose holder exposes no child views, only the FrameLayout root
 * returned by getRoot. The inflate overloads create the view and hand it to bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSeparatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with the parent supplying layout params, then added by
    // addView when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeparatorBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this explicit null test and the FrameLayout cast below
    // are bind's only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeparatorBinding((FrameLayout) rootView);
  }
}
