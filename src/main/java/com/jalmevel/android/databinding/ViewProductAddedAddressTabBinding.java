/*
 * Binds the view_product_added_address_tab layout, whose root is a MaterialCardView containing a
 * background image, a nested avatar card, two icons and a title. inflate builds the tree and
 * passes its root to bind, which resolves all five children by id in a fixed order and stores them
 * beside the root. A holder is returned only when all five are found; otherwise a
 * NullPointerException names the first id that failed.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewProductAddedAddressTabBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  /**
   * A second MaterialCardView inside the root card; it is a separate view from rootView.
   */
  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLarge;

  @NonNull
  public final TextView title;

  private ViewProductAddedAddressTabBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView background, @NonNull MaterialCardView cardviewAvatar,
      @NonNull ImageView icon, @NonNull ImageView iconLarge, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cardviewAvatar = cardviewAvatar;
    this.icon = icon;
    this.iconLarge = iconLarge;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAddedAddressTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the root gets no layout params from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductAddedAddressTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_added_address_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductAddedAddressTabBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      // Worked case: if background, cardview_avatar and icon resolve but icon_large does not, the
      // block is left with id set to R.id.icon_large, and the message reports that name even if
      // title is missing too.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_large;
      ImageView iconLarge = ViewBindings.findChildViewById(rootView, id);
      if (iconLarge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a MaterialCardView; any other root class
      // throws ClassCastException here after all lookups pass.
      return new ViewProductAddedAddressTabBinding((MaterialCardView) rootView, background,
          cardviewAvatar, icon, iconLarge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
