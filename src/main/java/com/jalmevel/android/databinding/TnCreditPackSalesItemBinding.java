/*
 * Maps the eight child views of the tn_credit_pack_sales_item layout, including a Guideline, a
 * LinearLayout and a MatrixTextView, onto typed public fields. Callers get an instance from either
 * inflate overload, which inflates the layout and forwards its root to bind. They can also call
 * bind directly on a view already inflated from that layout. bind resolves the children by ID in a
 * set order and throws a NullPointerException with the resource name of the first one not found,
 * so each field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.MatrixTextView;

public final class TnCreditPackSalesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child, so the Guideline must carry the gl_mid_width ID in the layout
   * or bind fails.
   */
  @NonNull
  public final Guideline glMidWidth;

  @NonNull
  public final ImageView ivCreditPackSalesThumbnail;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llCreditPackSaleInfo;

  @NonNull
  public final TextView tvCreditPackSaleDesc;

  /**
   * findChildViewById returns its result through a generic cast, so a view of another type under
   * this ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MatrixTextView tvCreditPackSaleOffer;

  @NonNull
  public final TextView tvCreditPackSaleTax;

  @NonNull
  public final TextView tvCreditPackSaleTitle;

  private TnCreditPackSalesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glMidWidth, @NonNull ImageView ivCreditPackSalesThumbnail,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llCreditPackSaleInfo,
      @NonNull TextView tvCreditPackSaleDesc, @NonNull MatrixTextView tvCreditPackSaleOffer,
      @NonNull TextView tvCreditPackSaleTax, @NonNull TextView tvCreditPackSaleTitle) {
    this.rootView = rootView;
    this.glMidWidth = glMidWidth;
    this.ivCreditPackSalesThumbnail = ivCreditPackSalesThumbnail;
    this.ivRightArrow = ivRightArrow;
    this.llCreditPackSaleInfo = llCreditPackSaleInfo;
    this.tvCreditPackSaleDesc = tvCreditPackSaleDesc;
    this.tvCreditPackSaleOffer = tvCreditPackSaleOffer;
    this.tvCreditPackSaleTax = tvCreditPackSaleTax;
    this.tvCreditPackSaleTitle = tvCreditPackSaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TnCreditPackSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnCreditPackSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the item's own ConstraintLayout. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tn_credit_pack_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnCreditPackSalesItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from gl_mid_width to tv_credit_pack_sale_title. If both the arrow and the title
    // are missing, only the arrow's ID is reported, because the first failure ends the block.
    missingId: {
      id = R.id.gl_mid_width;
      Guideline glMidWidth = ViewBindings.findChildViewById(rootView, id);
      if (glMidWidth == null) {
        break missingId;
      }

      id = R.id.iv_credit_pack_sales_thumbnail;
      ImageView ivCreditPackSalesThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditPackSalesThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_credit_pack_sale_info;
      LinearLayout llCreditPackSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCreditPackSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_credit_pack_sale_desc;
      TextView tvCreditPackSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPackSaleDesc == null) {
        break missingId;
      }

      id = R.id.tv_credit_pack_sale_offer;
      MatrixTextView tvCreditPackSaleOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPackSaleOffer == null) {
        break missingId;
      }

      id = R.id.tv_credit_pack_sale_tax;
      TextView tvCreditPackSaleTax = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPackSaleTax == null) {
        break missingId;
      }

      id = R.id.tv_credit_pack_sale_title;
      TextView tvCreditPackSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPackSaleTitle == null) {
        break missingId;
      }

      // Only reached with all eight views found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new TnCreditPackSalesItemBinding((ConstraintLayout) rootView, glMidWidth,
          ivCreditPackSalesThumbnail, ivRightArrow, llCreditPackSaleInfo, tvCreditPackSaleDesc,
          tvCreditPackSaleOffer, tvCreditPackSaleTax, tvCreditPackSaleTitle);
    }
    // Runs only after a break; getResourceName maps id back to its name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
