/*
 * Gives typed access to a preview carousel: a ConstraintLayout root holding a ViewPager2, a
 * SpringDotsIndicator and a plain view used as a click area. inflate builds the tree and passes
 * the root to bind, which finds the three children in turn before constructing the binding. The
 * indicator and the pager are not linked to each other here, and neither gets an adapter.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

public final class ViewCheckoutPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 pagerReview;

  /**
   * Declared as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View viewpagerClick;

  private ViewCheckoutPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator pagerIndicator, @NonNull ViewPager2 pagerReview,
      @NonNull View viewpagerClick) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.pagerReview = pagerReview;
    this.viewpagerClick = viewpagerClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent build layout params for the root. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_checkout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // If a view with this ID is not a SpringDotsIndicator, the generic lookup's cast throws
      // ClassCastException on assignment instead of reaching the missing-ID path.
      id = R.id.pager_indicator;
      SpringDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager_review;
      ViewPager2 pagerReview = ViewBindings.findChildViewById(rootView, id);
      if (pagerReview == null) {
        break missingId;
      }

      id = R.id.viewpager_click;
      View viewpagerClick = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerClick == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all three children are found.
      return new ViewCheckoutPreviewBinding((ConstraintLayout) rootView, pagerIndicator, pagerReview,
          viewpagerClick);
    }
    // The message names the first ID, in lookup order, that was not found, for example
    // <package>:id/pager_review when the indicator exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
