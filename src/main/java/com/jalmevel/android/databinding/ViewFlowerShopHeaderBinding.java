/*
 * Gives typed access to a header layout whose MaterialCardView root holds a button, an image, a
 * text container, and title and subtitle texts. Callers inflate through the inflate overloads or
 * pass an existing root to bind. bind finds the five children in a fixed order and throws on the
 * first absent one, so a returned holder always has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFlowerShopHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so whatever widget carries text_container is accepted without a cast.
   */
  @NonNull
  public final View textContainer;

  @NonNull
  public final TextView title;

  private ViewFlowerShopHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cta, @NonNull ImageView image, @NonNull TextView subtitle,
      @NonNull View textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.image = image;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowerShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the root is added
    // only once, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flower_shop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowerShopHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // Reached only if all five lookups succeeded; the cast fails with ClassCastException if the
      // root is not a MaterialCardView.
      return new ViewFlowerShopHeaderBinding((MaterialCardView) rootView, cta, image, subtitle,
          textContainer, title);
    }
    // id still holds the failed lookup, for example R.id.subtitle when cta and image were found
    // but subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
