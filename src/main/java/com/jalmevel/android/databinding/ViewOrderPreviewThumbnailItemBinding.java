/*
 * Binds the view_order_preview_thumbnail_item layout, a MaterialCardView root holding one required
 * image view. Both inflate overloads build the tree and route it through bind, which either wraps
 * the root and image or throws with the missing ID's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewOrderPreviewThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  private ViewOrderPreviewThumbnailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflate,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Adding to it happens below and
        // requires parent to be non-null.
        View view = inflate.inflate(R.layout.view_order_preview_thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
  }

  @NonNull
  public static ViewOrderPreviewThumbnailItemBinding bind(@NonNull View rootView) {
        int id;
        // If the image lookup returns null, the break reaches the throw with id still holding
        // R.id.image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MaterialCardView.
            return new ViewOrderPreviewThumbnailItemBinding((MaterialCardView) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
