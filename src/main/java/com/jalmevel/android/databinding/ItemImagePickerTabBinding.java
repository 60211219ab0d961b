/*
 * Keeps typed references to the views of an item_image_picker_tab layout: the root
 * ConstraintLayout, a MaterialCardView and an ImageView icon. inflate creates the tree and bind
 * resolves the two children, then builds the binding through the private constructor. A missing
 * child ends in an exception that names it, so every returned binding has both fields set.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemImagePickerTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewTab;

  @NonNull
  public final ImageView tabViewIcon;

  private ItemImagePickerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewTab, @NonNull ImageView tabViewIcon) {
    this.rootView = rootView;
    this.cardviewTab = cardviewTab;
    this.tabViewIcon = tabViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the tab view is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the tab root. The parent only guides which
    // LayoutParams are created.
    View root = inflater.inflate(R.layout.item_image_picker_tab, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // The card is checked first, so if both views are missing the error names cardview_tab.
      id = R.id.cardview_tab;
      MaterialCardView cardviewTab = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTab == null) {
        break missingId;
      }

      id = R.id.tab_view_icon;
      ImageView tabViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabViewIcon == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemImagePickerTabBinding((ConstraintLayout) rootView, cardviewTab, tabViewIcon);
    }
    // Reached only after a failed lookup, with id still set to that view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
