/*
 * Binds the view_product_type layout. It is a ConstraintLayout holding a product card with its
 * image, title and description, an info container, a RecyclerView of options and a continue
 * button. inflate creates the tree and passes its root to bind, which resolves eight children by
 * id, one after another, and stores them as final public fields. Lookups stop at the first miss,
 * so a thrown NullPointerException names only that id, and no holder is built from a partly
 * matching layout. Callers reach the widgets through these fields and the root through getRoot().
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewProductTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * productInfoContainer and themeProductCardContents share a type but come from different ids, so
   * they are distinct views.
   */
  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final MaterialButton productTypeContinueBtn;

  /**
   * Only the view is held here; this holder sets no adapter or layout manager on the list.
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

  private ViewProductTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull MaterialButton productTypeContinueBtn,
      @NonNull RecyclerView productTypeOptionsList, @NonNull MaterialCardView themeProductCard,
      @NonNull ConstraintLayout themeProductCardContents,
      @NonNull TextView viewProductDescription, @NonNull AppCompatImageView viewProductImage,
      @NonNull TextView viewProductTitle) {
    this.rootView = rootView;
    this.productInfoContainer = productInfoContainer;
    this.productTypeContinueBtn = productTypeContinueBtn;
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
  public static ViewProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree stays detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_type, parent, false);
    // The root is added after inflation, at the end of parent's children; with attachToParent
    // true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      // The order of lookups fixes the reported id: if, say, both the continue button and the
      // options list are missing, id is R.id.product_type_continue_btn when the block breaks, so
      // only that name appears.
      id = R.id.product_info_container;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_type_continue_btn;
      MaterialButton productTypeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (productTypeContinueBtn == null) {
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

      // The cast of the root assumes a ConstraintLayout top element; productInfoContainer is a
      // looked-up child, not this root.
      return new ViewProductTypeBinding((ConstraintLayout) rootView, productInfoContainer,
          productTypeContinueBtn, productTypeOptionsList, themeProductCard,
          themeProductCardContents, viewProductDescription, viewProductImage, viewProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
