/*
 * Gives typed, non-null access to a fetch-failed view: a ConstraintLayout root with a title
 * TextView and two MaterialButtons. The inflate overloads hand the inflated root to bind, which
 * resolves retry, skip and title by ID and returns the binding only when all three exist.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewGiftFetchingFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final TextView title;

  private ViewGiftFetchingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retry, @NonNull MaterialButton skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.retry = retry;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftFetchingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftFetchingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params that suit
    // parent, while attachment is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_fetching_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftFetchingFailedBinding bind(@NonNull View rootView) {
    int id;
    // If retry is found but skip is not, control breaks here with id equal to R.id.skip, and title
    // is never searched.
    missingId: {
      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewGiftFetchingFailedBinding((ConstraintLayout) rootView, retry, skip, title);
    }
    // The ID is turned into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
