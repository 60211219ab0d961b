/*
 * Gives typed access to a gifts block: a ConstraintLayout root with a title, a "see all" text view
 * and a RecyclerView. inflate builds the tree and passes the root to bind, which checks the three
 * children and then builds the binding. No adapter or layout manager is set on the list here.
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

import com.jalmevel.android.R;

public final class ViewCheckoutGiftsBlockContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held, and the list is not configured. It stays empty until an adapter is
   * attached to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView title;

  private ViewCheckoutGiftsBlockContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView seeAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGiftsBlockContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGiftsBlockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. When attachToParent is true it must
    // be non-null, since the root is then added to it.
    View root = inflater.inflate(R.layout.view_checkout_gifts_block_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGiftsBlockContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // Checked first, so a layout missing both the list and the title reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child is found.
      return new ViewCheckoutGiftsBlockContainerBinding((ConstraintLayout) rootView, recyclerView,
          seeAll, title);
    }
    // id is the ID of the first failed lookup, rendered by getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
