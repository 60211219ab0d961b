/*
 * Binds a card layout with a MaterialCardView root holding title and description texts, an image,
 * a show-more image and a text container. The inflate overloads inflate the layout and finish in
 * bind, and bind can also wrap a root inflated elsewhere. Lookups run in a fixed order, and the
 * holder is created only if all five children exist.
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

public final class ViewFlowerShopLetterBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final View textContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and every field passed here has already
   * been null-checked.
   */
  private ViewFlowerShopLetterBoxBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView showMore,
      @NonNull View textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.showMore = showMore;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerShopLetterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowerShopLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is detached here; addView below attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flower_shop_letter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowerShopLetterBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.description;
      // The lookup result is cast to TextView on assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.show_more;
      ImageView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.text_container;
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFlowerShopLetterBoxBinding((MaterialCardView) rootView, description, image,
          showMore, textContainer, title);
    }
    // Only reached by a break, with id naming the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
