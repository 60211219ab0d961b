/*
 * Wraps a layout whose root is a single SimpleDraweeView, so bind looks up no children. inflate
 * creates the view detached and attaches it only if asked, while bind just checks for null and
 * casts.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;

public final class ScreenCrossSaleBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * Same instance as rootView, since both fields come from the one root passed to bind.
   */
  @NonNull
  public final SimpleDraweeView crossSaleImage;

  private ScreenCrossSaleBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView crossSaleImage) {
    this.rootView = rootView;
    this.crossSaleImage = crossSaleImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCrossSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCrossSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_cross_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCrossSaleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-null root that is not a
    // SimpleDraweeView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rootView;

    return new ScreenCrossSaleBinding((SimpleDraweeView) rootView, simpleDraweeView);
  }
}
