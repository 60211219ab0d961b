/*
 * Binds view_gift_item_order to typed fields: a ConstraintLayout holding a ShapeableImageView
 * thumbnail and two TextViews for a name and a quantity. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up the thumbnail, then the name, then the quantity,
 * and throws on the first one that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jalmevel.android.R;

public final class ViewGiftItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView orderThumbnailImg;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderQuantity;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private ViewGiftItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView orderThumbnailImg, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderQuantity) {
    this.rootView = rootView;
    this.orderThumbnailImg = orderThumbnailImg;
    this.tvOrderName = tvOrderName;
    this.tvOrderQuantity = tvOrderQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; attachment follows
    // only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftItemOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    // A break from this block means a child was missing. The block ends in a return, so the code
    // after it runs only on the failure path.
    missingId: {
      id = R.id.order_thumbnail_img;
      ShapeableImageView orderThumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (orderThumbnailImg == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      return new ViewGiftItemOrderBinding((ConstraintLayout) rootView, orderThumbnailImg,
          tvOrderName, tvOrderQuantity);
    }
    // The resource name of the id left by the failed lookup, for example the thumbnail's when
    // order_thumbnail_img is absent, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
