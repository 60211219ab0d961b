/*
 * Gives typed access to a gift category panel item: a ConstraintLayout root with a
 * MaterialCardView, an ImageView and a title TextView. inflate builds the tree from
 * R.layout.view_gift_category_panel_item and hands it to bind. bind finds the three children by id
 * in order and only then calls the private constructor, so no field is null afterwards. bind also
 * accepts a tree inflated elsewhere with the same ids.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewGiftCategoryPanelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ViewGiftCategoryPanelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewGiftCategoryPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, leaving parent to supply layout params only. The
   * root is added by hand when attachToParent is true, which fails at addView if parent is null.
   */
  @NonNull
  public static ViewGiftCategoryPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_category_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftCategoryPanelItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run cardview, image, title, and the first miss ends the block. For example, if image
    // and title are both absent, the exception names image.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though all three children were found.
      return new ViewGiftCategoryPanelItemBinding((ConstraintLayout) rootView, cardview, image,
          title);
    }
    // Only reached through a break, so id is the one that was not found, and getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
