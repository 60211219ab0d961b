/*
 * Wraps the dialog_edit_address_bottom_sheet layout so callers reach its more-options label and
 * its delete and edit rows through typed fields instead of repeated view lookups. Both inflate
 * overloads build the view tree and hand its root to bind, which resolves the three child ids and
 * is the only caller of the private constructor. A binding therefore exists only when every
 * required view was found.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class DialogEditAddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewBottomSheetMoreOptions;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewEdit;

  private DialogEditAddressBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewBottomSheetMoreOptions, @NonNull LinearLayout viewDelete,
      @NonNull LinearLayout viewEdit) {
    this.rootView = rootView;
    this.textviewBottomSheetMoreOptions = textviewBottomSheetMoreOptions;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; the view is
    // attached by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddressBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view; if view_delete is absent, the block stops there and view_edit is never looked up.
    missingId: {
      id = R.id.textview_bottom_sheet_more_options;
      TextView textviewBottomSheetMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomSheetMoreOptions == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_edit;
      LinearLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      return new DialogEditAddressBottomSheetBinding((LinearLayout) rootView,
          textviewBottomSheetMoreOptions, viewDelete, viewEdit);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
