/*
 * Holds typed references to the views of the view_product_type_v2 layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child id in a fixed order and either returns a binding that wraps every view
 * or throws naming the first id it could not find. The root must be a ConstraintLayout, because
 * bind casts it before constructing the binding. Every reference is a final field, set once by the
 * private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewProductTypeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final MaterialButton productTypeContinueBtn;

  @NonNull
  public final MaterialCardView themeProductCard;

  @NonNull
  public final ConstraintLayout themeProductCardContents;

  @NonNull
  public final TextView viewProductDescription;

  @NonNull
  public final AppCompatImageView viewProductImage;

  @NonNull
  public final AppCompatRadioButton viewProductOptionRadioButton;

  @NonNull
  public final TextView viewProductTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ViewProductTypeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull MaterialButton productTypeContinueBtn, @NonNull MaterialCardView themeProductCard,
      @NonNull ConstraintLayout themeProductCardContents,
      @NonNull TextView viewProductDescription, @NonNull AppCompatImageView viewProductImage,
      @NonNull AppCompatRadioButton viewProductOptionRadioButton,
      @NonNull TextView viewProductTitle) {
    this.rootView = rootView;
    this.productInfoContainer = productInfoContainer;
    this.productTypeContinueBtn = productTypeContinueBtn;
    this.themeProductCard = themeProductCard;
    this.themeProductCardContents = themeProductCardContents;
    this.viewProductDescription = viewProductDescription;
    this.viewProductImage = viewProductImage;
    this.viewProductOptionRadioButton = viewProductOptionRadioButton;
    this.viewProductTitle = viewProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params; with true the inflater would return the parent rather than the layout root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.view_product_type_v2, parent, false);
    // Nothing checks parent first, so a true flag with a null parent fails with a
    // NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. id is
    // reassigned before each lookup, so on a break it still holds the id that was not found.
    missingId: {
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

      id = R.id.view_product_option_radio_button;
      AppCompatRadioButton viewProductOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.view_product_title;
      TextView viewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewProductTypeV2Binding((ConstraintLayout) rootView, productInfoContainer,
          productTypeContinueBtn, themeProductCard, themeProductCardContents,
          viewProductDescription, viewProductImage, viewProductOptionRadioButton, viewProductTitle);
    }
    // Turns the numeric id into its full resource name. For example, a missing title gives a
    // message ending in ":id/view_product_title", which names the layout entry that must be
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
