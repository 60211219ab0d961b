/*
 * Binds view_gift_item to public final fields: a ConstraintLayout holding an add-to-order
 * MaterialButton, a MaterialCardView, an ImageView and four TextViews. Both inflate overloads end
 * in bind, which is also the entry point for a root inflated elsewhere. bind resolves the seven
 * children one at a time in a fixed order and constructs the binding only after all seven are
 * found. The first absent child stops the search, and its id is what the exception reports.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToOrderButton;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView variants;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ViewGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToOrderButton, @NonNull MaterialCardView cardview,
      @NonNull ImageView image, @NonNull TextView price, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView variants) {
    this.rootView = rootView;
    this.addToOrderButton = addToOrderButton;
    this.cardview = cardview;
    this.image = image;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.variants = variants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step so that bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.view_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    // Example: if price is absent, the block exits with id set to R.id.price, so subtitle, title
    // and variants are never looked up and the error names price.
    missingId: {
      id = R.id.add_to_order_button;
      MaterialButton addToOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addToOrderButton == null) {
        break missingId;
      }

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variants;
      TextView variants = ViewBindings.findChildViewById(rootView, id);
      if (variants == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded. A
      // root of another type therefore throws ClassCastException only once all seven children
      // exist.
      return new ViewGiftItemBinding((ConstraintLayout) rootView, addToOrderButton, cardview, image,
          price, subtitle, title, variants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
