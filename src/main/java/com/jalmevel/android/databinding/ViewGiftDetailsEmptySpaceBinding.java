/*
 * Wraps the view_gift_details_empty_space layout, whose root is kept as a plain View with no
 * children bound. bind only checks for null, and inflate only builds the root and optionally
 * attaches it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ViewGiftDetailsEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewGiftDetailsEmptySpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailsEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDetailsEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_details_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailsEmptySpaceBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so a null root is its only failure. It is reported as a
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGiftDetailsEmptySpaceBinding(rootView);
  }
}
