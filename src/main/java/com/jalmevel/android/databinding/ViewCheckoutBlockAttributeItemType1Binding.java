/*
 * Binds the view_checkout_block_attribute_item_type1 layout, exposing a button, a LinearLayout
 * banner, three image views and three text views beneath a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind resolves the eight children by id and creates the binding
 * only when all are found; otherwise it throws with the first missing id's resource name. The
 * fields are final, so one binding maps to exactly one inflated tree.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockAttributeItemType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bUpSellRemove;

  /**
   * Only this container is bound. Any views inside it that are not among this class's fields must
   * be found through it.
   */
  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewCheckoutBlockAttributeItemType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bUpSellRemove, @NonNull LinearLayout bannerView,
      @NonNull ImageView icon, @NonNull ImageView infoIcon, @NonNull TextView infoText,
      @NonNull ImageView premiumIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bUpSellRemove = bUpSellRemove;
    this.bannerView = bannerView;
    this.icon = icon;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.premiumIcon = premiumIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent contributes only layout parameters, then calls addView when
   * attachToParent is true. The binding is built from the inflated root either way.
   */
  @NonNull
  public static ViewCheckoutBlockAttributeItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_block_attribute_item_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType1Binding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the exception after the block can name it. If
    // premium_icon is absent, the five earlier lookups have passed and id is R.id.premium_icon at
    // the break.
    int id;
    missingId: {
      id = R.id.b_up_sell_remove;
      MaterialButton bUpSellRemove = ViewBindings.findChildViewById(rootView, id);
      if (bUpSellRemove == null) {
        break missingId;
      }

      id = R.id.banner_view;
      LinearLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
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

      // Only reached after all eight lookups returned views. The cast fails if the layout root is
      // not a ConstraintLayout.
      return new ViewCheckoutBlockAttributeItemType1Binding((ConstraintLayout) rootView,
          bUpSellRemove, bannerView, icon, infoIcon, infoText, premiumIcon, subtitle, title);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
