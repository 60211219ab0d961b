/*
 * Gives typed access to the RecyclerView and TextView inside the layout_bottom_sheet_options
 * layout, whose root must be a LinearLayout. Inflating goes through bind, which resolves both
 * children by ID and builds the binding only when each is present. Otherwise it throws with the
 * missing ID's resource name.
 */
package com.jalmevel.android.core.databinding;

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

import com.jalmevel.android.core.R;

public final class LayoutBottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView textviewBottomSheetMoreOptions;

  private LayoutBottomSheetOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView textviewBottomSheetMoreOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.textviewBottomSheetMoreOptions = textviewBottomSheetMoreOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, rv_options and then the more-options text. The first null breaks
    // out, and the id still set picks the name that is reported.
    missingId: {
      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.textview_bottom_sheet_more_options;
      TextView textviewBottomSheetMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomSheetMoreOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when both
      // children were found.
      return new LayoutBottomSheetOptionsBinding((LinearLayout) rootView, rvOptions,
          textviewBottomSheetMoreOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
