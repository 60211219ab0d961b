/*
 * Wraps a small checkout layout whose root ConstraintLayout holds a list and a title. The inflate
 * overloads create the view tree, and bind then requires both views before it builds an instance.
 * It throws a NullPointerException that names the first missing ID.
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

public final class ViewCheckoutAddSomethingBlockContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ViewCheckoutAddSomethingBlockContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutAddSomethingBlockContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved, and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutAddSomethingBlockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root stays the inflated layout while parent still supplies its
    // LayoutParams; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_checkout_add_something_block_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutAddSomethingBlockContainerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // The recycler view is checked first, so if both views are absent the message names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast expects the layout's root element to be
      // a ConstraintLayout.
      return new ViewCheckoutAddSomethingBlockContainerBinding((ConstraintLayout) rootView,
          recyclerView, title);
    }
    // Gives the readable resource name of the missing ID, such as one ending in id/title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
