/*
 * Gives typed access to the three required views of the tags_list_item layout: a card container,
 * an image and a name text. Whether a caller inflates the layout or binds an existing tree,
 * control ends in bind. bind searches under a ConstraintLayout root for the three ids in order and
 * throws with the first missing id's name if any search fails. The fields are final and are set
 * once in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class TagsListItemBinding implements ViewBinding {
  /**
   * getRoot returns this field. The view given to bind must be a ConstraintLayout, or the cast
   * there throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView tagContainer;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagName;

  private TagsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView tagContainer,
      @NonNull ImageView tagImage, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagImage = tagImage;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.tags_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Searches run in order, so if tag_container and tag_name are both absent, tag_container is
    // the one reported.
    missingId: {
      id = R.id.tag_container;
      CardView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new TagsListItemBinding((ConstraintLayout) rootView, tagContainer, tagImage, tagName);
    }
    // Resolves the id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
