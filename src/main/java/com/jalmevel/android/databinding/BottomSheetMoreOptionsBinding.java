/*
 * Binds the bottom_sheet_more_options layout, whose root is a LinearLayout holding a RecyclerView
 * and a TextView. inflate builds the tree and passes it to bind, which requires both children
 * before creating the binding. Unlike the dialog bindings, it has no extra field aliasing the
 * root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class BottomSheetMoreOptionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds this view; it sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerviewMoreOptionsList;

  @NonNull
  public final TextView textviewBottomSheetMoreOptions;

  private BottomSheetMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewMoreOptionsList,
      @NonNull TextView textviewBottomSheetMoreOptions) {
    this.rootView = rootView;
    this.recyclerviewMoreOptionsList = recyclerviewMoreOptionsList;
    this.textviewBottomSheetMoreOptions = textviewBottomSheetMoreOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both children reports
      // recyclerview_more_options_list.
      id = R.id.recyclerview_more_options_list;
      RecyclerView recyclerviewMoreOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMoreOptionsList == null) {
        break missingId;
      }

      id = R.id.textview_bottom_sheet_more_options;
      TextView textviewBottomSheetMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomSheetMoreOptions == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a wrong root type therefore throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetMoreOptionsBinding((LinearLayout) rootView,
          recyclerviewMoreOptionsList, textviewBottomSheetMoreOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
