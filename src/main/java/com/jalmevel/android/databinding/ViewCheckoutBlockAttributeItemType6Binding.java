/*
 * Turns the view_checkout_block_attribute_item_type6 layout into an object with one typed, final
 * field per needed child view. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view tree to bind. Both paths end in bind, which looks up each child
 * by ID and only then calls the private constructor, so a returned instance never holds a null
 * view. Instances share no state and their fields are never reassigned.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockAttributeItemType6Binding implements ViewBinding {
  /**
   * Top view of the layout, cast from the View passed to bind; kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appliedPromotionView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextInputEditText promoCode;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextInputLayout viewPromoCodeInput;

  /**
   * Private so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ViewCheckoutBlockAttributeItemType6Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appliedPromotionView, @NonNull MaterialButton btnApply,
      @NonNull TextInputEditText promoCode, @NonNull TextView promotionTitle,
      @NonNull TextInputLayout viewPromoCodeInput) {
    this.rootView = rootView;
    this.appliedPromotionView = appliedPromotionView;
    this.btnApply = btnApply;
    this.promoCode = promoCode;
    this.promotionTitle = promotionTitle;
    this.viewPromoCodeInput = viewPromoCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so inflate returns this layout's own root rather than parent,
    // and attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_checkout_block_attribute_item_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType6Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.applied_promotion_view;
      LinearLayout appliedPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromotionView == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextInputEditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.view_promo_code_input;
      TextInputLayout viewPromoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCodeInput == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the layout's top view
      // to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ViewCheckoutBlockAttributeItemType6Binding((ConstraintLayout) rootView,
          appliedPromotionView, btnApply, promoCode, promotionTitle, viewPromoCodeInput);
    }
    // id still holds the ID whose lookup came back null, so a missing button, for example, is
    // reported with a name ending in id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
