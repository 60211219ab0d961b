/*
 * Gives typed, non-null access to a suggested-products section: a ConstraintLayout root holding a
 * ShimmerFrameLayout, a title TextView and a RecyclerView. Either inflate overload passes its view
 * to bind, which looks the three children up in a fixed order and returns a binding only if all
 * are present, throwing otherwise.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmevel.android.R;

public final class ViewGiftDetailsSuggestedProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout giftsLoading;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewGiftDetailsSuggestedProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout giftsLoading, @NonNull TextView listTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.giftsLoading = giftsLoading;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailsSuggestedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from and nothing is
    // attached, so the caller must add and size getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDetailsSuggestedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_details_suggested_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailsSuggestedProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order gifts_loading, list_title, recycler_view; the first one that
    // returns null breaks here with id set to it, so only that ID is reported even if later ones
    // are missing too.
    missingId: {
      id = R.id.gifts_loading;
      ShimmerFrameLayout giftsLoading = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoading == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewGiftDetailsSuggestedProductsBinding((ConstraintLayout) rootView, giftsLoading,
          listTitle, recyclerView);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
