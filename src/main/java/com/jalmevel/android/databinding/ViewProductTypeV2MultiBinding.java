/*
 * Wraps the view_product_type_v2_multi layout in typed, final view references. Its shape follows
 * ViewProductTypeV2Binding, except that a RecyclerView of options takes the place of that
 * binding's radio button and continue button. inflate always ends in bind, which looks up seven
 * child ids in order and returns the binding only when every one is present. Otherwise bind throws
 * a NullPointerException that names the first missing id. The layout root must be a
 * ConstraintLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewProductTypeV2MultiBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  /**
   * Only the list view itself is held here; its adapter and items are set up elsewhere.
   */
  @NonNull
  public final RecyclerView productTypeOptionsList;

  @NonNull
  public final MaterialCardView themeProductCard;

  @NonNull
  public final ConstraintLayout themeProductCardContents;

  @NonNull
  public final TextView viewProductDescription;

  @NonNull
  public final AppCompatImageView viewProductImage;

  @NonNull
  public final TextView viewProductTitle;

  private ViewProductTypeV2MultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull RecyclerView productTypeOptionsList, @NonNull MaterialCardView themeProductCard,
      @NonNull ConstraintLayout themeProductCardContents,
      @NonNull TextView viewProductDescription, @NonNull AppCompatImageView viewProductImage,
      @NonNull TextView viewProductTitle) {
    this.rootView = rootView;
    this.productInfoContainer = productInfoContainer;
    this.productTypeOptionsList = productTypeOptionsList;
    this.themeProductCard = themeProductCard;
    this.themeProductCardContents = themeProductCardContents;
    this.viewProductDescription = viewProductDescription;
    this.viewProductImage = viewProductImage;
    this.viewProductTitle = viewProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTypeV2MultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeV2MultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent, when given, is used only to build layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_product_type_v2_multi, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeV2MultiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id at the first child that
    // was not found.
    missingId: {
      id = R.id.product_info_container;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_type_options_list;
      RecyclerView productTypeOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (productTypeOptionsList == null) {
        break missingId;
      }

      id = R.id.theme_product_card;
      MaterialCardView themeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (themeProductCard == null) {
        break missingId;
      }

      id = R.id.theme_product_card_contents;
      ConstraintLayout themeProductCardContents = ViewBindings.findChildViewById(rootView, id);
      if (themeProductCardContents == null) {
        break missingId;
      }

      id = R.id.view_product_description;
      TextView viewProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDescription == null) {
        break missingId;
      }

      id = R.id.view_product_image;
      AppCompatImageView viewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImage == null) {
        break missingId;
      }

      id = R.id.view_product_title;
      TextView viewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ViewProductTypeV2MultiBinding((ConstraintLayout) rootView, productInfoContainer,
          productTypeOptionsList, themeProductCard, themeProductCardContents,
          viewProductDescription, viewProductImage, viewProductTitle);
    }
    // The message names the resource, for example one ending in ":id/product_type_options_list"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
