/*
 * Binds the view_item_orders layout, giving typed references to its ConstraintLayout root, one
 * FrameLayout, two ImageViews and three TextViews. The inflate overloads inflate the layout and
 * hand it to bind. bind looks up the six child ids in declaration order and, at the first one
 * absent, throws a NullPointerException carrying that id's resource name, so an instance exists
 * only for a complete tree.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewItemOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, so callers must use it as a container rather than as an ImageView.
   */
  @NonNull
  public final FrameLayout orderThumbnailImg;

  @NonNull
  public final ImageView thumbnailBack;

  @NonNull
  public final ImageView thumbnailFront;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPreviewLink;

  @NonNull
  public final TextView tvOrderQuantity;

  private ViewItemOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout orderThumbnailImg, @NonNull ImageView thumbnailBack,
      @NonNull ImageView thumbnailFront, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderPreviewLink, @NonNull TextView tvOrderQuantity) {
    this.rootView = rootView;
    this.orderThumbnailImg = orderThumbnailImg;
    this.thumbnailBack = thumbnailBack;
    this.thumbnailFront = thumbnailFront;
    this.tvOrderName = tvOrderName;
    this.tvOrderPreviewLink = tvOrderPreviewLink;
    this.tvOrderQuantity = tvOrderQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that carries all six ids, whether from inflate or from an existing view; the
   * root must be a ConstraintLayout.
   */
  @NonNull
  public static ViewItemOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.order_thumbnail_img;
      FrameLayout orderThumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (orderThumbnailImg == null) {
        break missingId;
      }

      id = R.id.thumbnail_back;
      ImageView thumbnailBack = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBack == null) {
        break missingId;
      }

      // findViewById on each child searches its whole subtree, so thumbnail_front is found whether
      // it sits inside order_thumbnail_img or beside it.
      id = R.id.thumbnail_front;
      ImageView thumbnailFront = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFront == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_preview_link;
      TextView tvOrderPreviewLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPreviewLink == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type only shows once all six children were found.
      return new ViewItemOrdersBinding((ConstraintLayout) rootView, orderThumbnailImg,
          thumbnailBack, thumbnailFront, tvOrderName, tvOrderPreviewLink, tvOrderQuantity);
    }
    // Example: a tree missing both tv_order_preview_link and tv_order_quantity reports only
    // tv_order_preview_link, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
