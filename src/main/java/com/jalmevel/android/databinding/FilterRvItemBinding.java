/*
 * Binds one item layout for a filter list: a selection indicator LinearLayout, a preview
 * ImageView, a filter name TextView and the ConstraintLayout root. inflate builds the tree from
 * filter_rv_item, and bind resolves the three looked-up children by id, failing with a
 * NullPointerException that names the first missing one. templateLayout is not looked up; bind
 * sets it to the root, so templateLayout and getRoot refer to the same view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FilterRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout isSelected;

  @NonNull
  public final ImageView ivApplyPhotoFilter;

  @NonNull
  public final ConstraintLayout templateLayout;

  @NonNull
  public final TextView tvFilterName;

  private FilterRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout isSelected, @NonNull ImageView ivApplyPhotoFilter,
      @NonNull ConstraintLayout templateLayout, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.isSelected = isSelected;
    this.ivApplyPhotoFilter = ivApplyPhotoFilter;
    this.templateLayout = templateLayout;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the item take layout parameters from it. When
   * attachToParent is true, the item is added as the parent's last child before bind runs.
   */
  @NonNull
  public static FilterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.is_selected;
      LinearLayout isSelected = rootView.findViewById(id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.iv_apply_photo_filter;
      ImageView ivApplyPhotoFilter = rootView.findViewById(id);
      if (ivApplyPhotoFilter == null) {
        break missingId;
      }

      // Takes the root as templateLayout without touching id, so a non-ConstraintLayout root
      // produces a ClassCastException here, not the missing-view message.
      ConstraintLayout templateLayout = (ConstraintLayout) rootView;

      // If tv_filter_name is missing, id holds R.id.tv_filter_name from this assignment, since the
      // templateLayout step left it unchanged.
      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FilterRvItemBinding((ConstraintLayout) rootView, isSelected, ivApplyPhotoFilter,
          templateLayout, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
