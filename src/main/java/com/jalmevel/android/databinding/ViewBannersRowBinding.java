/*
 * Wraps the view_banners_row layout, whose only view is a ViewPager2 root. bind checks the root
 * for null and casts it, with no child lookup.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmevel.android.R;

public final class ViewBannersRowBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * This is the root itself under a second name. bind assigns it from the same cast, so it is
   * identical to getRoot's result.
   */
  @NonNull
  public final ViewPager2 viewBannersPager;

  private ViewBannersRowBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewBannersPager) {
    this.rootView = rootView;
    this.viewBannersPager = viewBannersPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banners_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannersRowBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ViewPager2, the cast throws ClassCastException; no missing-id handling
    // exists here because nothing is searched.
    ViewPager2 viewBannersPager = (ViewPager2) rootView;

    return new ViewBannersRowBinding((ViewPager2) rootView, viewBannersPager);
  }
}
