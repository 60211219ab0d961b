/*
 * Binds the panels layout: a NestedScrollView root holding two guidelines, a RecyclerView and a
 * ViewPager2. bind looks up those four children by id in order and fails with a
 * NullPointerException naming the first one it cannot find. The root is also exposed as
 * panelsFrame.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmevel.android.R;

public final class FragmentPanelsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline localLeftGuideline;

  @NonNull
  public final Guideline localRightGuideline;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView panelsFrame;

  @NonNull
  public final RecyclerView productsView;

  @NonNull
  public final ViewPager2 viewHomeBanners;

  private FragmentPanelsBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline localLeftGuideline, @NonNull Guideline localRightGuideline,
      @NonNull NestedScrollView panelsFrame, @NonNull RecyclerView productsView,
      @NonNull ViewPager2 viewHomeBanners) {
    this.rootView = rootView;
    this.localLeftGuideline = localLeftGuideline;
    this.localRightGuideline = localRightGuideline;
    this.panelsFrame = panelsFrame;
    this.productsView = productsView;
    this.viewHomeBanners = viewHomeBanners;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; the view joins
    // parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Guidelines count as required children like any other view; removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public static FragmentPanelsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.local_left_guideline;
      Guideline localLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (localLeftGuideline == null) {
        break missingId;
      }

      id = R.id.local_right_guideline;
      Guideline localRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (localRightGuideline == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException here
      // before products_view and view_home_banners are checked.
      NestedScrollView panelsFrame = (NestedScrollView) rootView;

      id = R.id.products_view;
      RecyclerView productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.view_home_banners;
      ViewPager2 viewHomeBanners = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeBanners == null) {
        break missingId;
      }

      return new FragmentPanelsBinding((NestedScrollView) rootView, localLeftGuideline,
          localRightGuideline, panelsFrame, productsView, viewHomeBanners);
    }
    // Reports the id held when the block was left, for example local_right_guideline if the left
    // guideline was found and the right one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
