/*
 * Gives typed access to the Next button and message-options list of the
 * fragment_gc_pack_message_selection layout. Both inflate overloads build the view tree and hand
 * it to bind, which looks up each child, throws if one is absent and otherwise constructs the
 * instance. bind can also wrap a tree inflated elsewhere.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentGcPackMessageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView rvMessageOptions;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentGcPackMessageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RecyclerView rvMessageOptions) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvMessageOptions = rvMessageOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGcPackMessageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGcPackMessageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit it, while false leaves
    // attaching to the next step. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_gc_pack_message_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGcPackMessageSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception after a break names the first missing
    // view. For example, with rvMessageOptions absent it reports a name of the form
    // package:id/rvMessageOptions.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rvMessageOptions;
      RecyclerView rvMessageOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageOptions == null) {
        break missingId;
      }

      return new FragmentGcPackMessageSelectionBinding((ConstraintLayout) rootView, btnNext,
          rvMessageOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
