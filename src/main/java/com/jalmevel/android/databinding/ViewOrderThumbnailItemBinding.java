/*
 * Binds the view_order_thumbnail_item layout, whose MaterialCardView root holds a single required
 * image view. inflate builds the tree, and bind checks for the image. A successful check yields a
 * binding; a missing image gives a NullPointerException naming the ID.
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

public final class ViewOrderThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  private ViewOrderThumbnailItemBinding(@NonNull MaterialCardView rootView,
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
  public static ViewOrderThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller is responsible for adding the returned root to a
        // container.
        return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderThumbnailItemBinding inflate(@NonNull LayoutInflater inflate,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout
        // parameters. The explicit addView below then needs a non-null parent.
        View view = inflate.inflate(R.layout.view_order_thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
  }

  @NonNull
  public static ViewOrderThumbnailItemBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves the block for the throw only when the image is absent.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // A root of any type other than MaterialCardView fails this cast.
            return new ViewOrderThumbnailItemBinding((MaterialCardView) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
