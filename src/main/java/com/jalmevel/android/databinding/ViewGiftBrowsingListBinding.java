/*
 * Binds the gift browsing list layout: a ConstraintLayout with a title, a show-more text, a
 * RecyclerView, a ShimmerFrameLayout, a Lottie animation and an error view. inflate builds the
 * tree from R.layout.view_gift_browsing_list, and bind looks up each child by id in a fixed order.
 * The error view is not kept as a raw view. Instead it is passed to
 * ViewGiftFetchingFailedBinding.bind, so this binding exposes a nested binding for that part of
 * the tree next to its own direct view fields.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmevel.android.R;

public final class ViewGiftBrowsingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view that bind finds under R.id.error, rather than that view
   * itself.
   */
  @NonNull
  public final ViewGiftFetchingFailedBinding error;

  @NonNull
  public final ShimmerFrameLayout giftsLoading;

  @NonNull
  public final LottieAnimationView giftsLoadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView title;

  private ViewGiftBrowsingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGiftFetchingFailedBinding error, @NonNull ShimmerFrameLayout giftsLoading,
      @NonNull LottieAnimationView giftsLoadingAnimation, @NonNull RecyclerView recyclerView,
      @NonNull TextView showMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.error = error;
    this.giftsLoading = giftsLoading;
    this.giftsLoadingAnimation = giftsLoadingAnimation;
    this.recyclerView = recyclerView;
    this.showMore = showMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBrowsingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBrowsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params. The root is added
    // explicitly when attachToParent is true, which fails at addView if parent is null.
    View root = inflater.inflate(R.layout.view_gift_browsing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBrowsingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs as soon as the error view is found, before gifts_loading is looked
      // up. Anything it throws therefore leaves this method before the remaining five ids are
      // checked.
      ViewGiftFetchingFailedBinding binding_error = ViewGiftFetchingFailedBinding.bind(error);

      id = R.id.gifts_loading;
      ShimmerFrameLayout giftsLoading = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoading == null) {
        break missingId;
      }

      id = R.id.gifts_loading_animation;
      LottieAnimationView giftsLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ViewGiftBrowsingListBinding((ConstraintLayout) rootView, binding_error,
          giftsLoading, giftsLoadingAnimation, recyclerView, showMore, title);
    }
    // Here id is whichever lookup broke out of the block. For example, if gifts_loading_animation
    // was found but no RecyclerView exists, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
