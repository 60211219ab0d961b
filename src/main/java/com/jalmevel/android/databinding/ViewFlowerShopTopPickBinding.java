/*
 * Wraps the view tree of the flower shop top pick layout so that callers get typed references to
 * its seven child views instead of looking each one up by id. Either inflate overload builds the
 * tree from R.layout.view_flower_shop_top_pick and hands it to bind. bind finds each child by id
 * in a fixed order and only then calls the private constructor. bind also works on a tree inflated
 * elsewhere, as long as it carries the same ids. The fields are final and set only by that
 * constructor, so none of them is null in a finished binding.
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

public final class ViewFlowerShopTopPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialCardView textContainer;

  @NonNull
  public final TextView title;

  private ViewFlowerShopTopPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockTitle, @NonNull MaterialButton cta, @NonNull ImageView image,
      @NonNull TextView price, @NonNull TextView subtitle, @NonNull MaterialCardView textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.cta = cta;
    this.image = image;
    this.price = price;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowerShopTopPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is passed to the inflater as false, so parent only supplies layout params; the
   * root is added by hand afterwards. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ViewFlowerShopTopPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flower_shop_top_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a break leaves the labeled block, id still
   * holds the view that was not found. For example, if price and title are both absent, price is
   * checked first and its name is the one reported.
   */
  @NonNull
  public static ViewFlowerShopTopPickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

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

      id = R.id.text_container;
      MaterialCardView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new ViewFlowerShopTopPickBinding((ConstraintLayout) rootView, blockTitle, cta, image,
          price, subtitle, textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
