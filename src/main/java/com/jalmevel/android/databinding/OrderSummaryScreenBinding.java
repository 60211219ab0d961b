/*
 * Binds the order_summary_screen layout: a ConstraintLayout root holding a toolbar, a product
 * image with its container and overlay, a RecyclerView inside a NestedScrollView, a
 * CTAButtonsLayout, and an included loading layout. bind finds each child by id in order and
 * throws a NullPointerException naming the first missing one. The included layout is exposed as
 * its own SimpleLoadingProgressBarBinding rather than as a plain view, so callers reach its
 * contents through that nested binding. orderSummaryScreenRoot is the root itself, not a looked-up
 * child.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout;

public final class OrderSummaryScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CTAButtonsLayout ctaButtons;

  @NonNull
  public final ImageView orderProductImage;

  @NonNull
  public final FrameLayout orderProductImageContainer;

  @NonNull
  public final ImageView orderProductImageOverlay;

  @NonNull
  public final RecyclerView orderSummaryList;

  @NonNull
  public final NestedScrollView orderSummaryListContainer;

  /**
   * Binding for the included layout, built by SimpleLoadingProgressBarBinding.bind from the view
   * found under order_summary_progress_bar_layout.
   */
  @NonNull
  public final SimpleLoadingProgressBarBinding orderSummaryProgressBarLayout;

  /**
   * Same object as rootView; kept as its own field, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout orderSummaryScreenRoot;

  @NonNull
  public final Toolbar toolbar;

  private OrderSummaryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CTAButtonsLayout ctaButtons, @NonNull ImageView orderProductImage,
      @NonNull FrameLayout orderProductImageContainer, @NonNull ImageView orderProductImageOverlay,
      @NonNull RecyclerView orderSummaryList, @NonNull NestedScrollView orderSummaryListContainer,
      @NonNull SimpleLoadingProgressBarBinding orderSummaryProgressBarLayout,
      @NonNull ConstraintLayout orderSummaryScreenRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ctaButtons = ctaButtons;
    this.orderProductImage = orderProductImage;
    this.orderProductImageContainer = orderProductImageContainer;
    this.orderProductImageOverlay = orderProductImageOverlay;
    this.orderSummaryList = orderSummaryList;
    this.orderSummaryListContainer = orderSummaryListContainer;
    this.orderSummaryProgressBarLayout = orderSummaryProgressBarLayout;
    this.orderSummaryScreenRoot = orderSummaryScreenRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only shapes the root's layout params; attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static OrderSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_summary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: with both cta_buttons and toolbar missing, the
   * message names cta_buttons.
   */
  @NonNull
  public static OrderSummaryScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cta_buttons;
      CTAButtonsLayout ctaButtons = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtons == null) {
        break missingId;
      }

      id = R.id.order_product_image;
      ImageView orderProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage == null) {
        break missingId;
      }

      id = R.id.order_product_image_container;
      FrameLayout orderProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImageContainer == null) {
        break missingId;
      }

      id = R.id.order_product_image_overlay;
      ImageView orderProductImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImageOverlay == null) {
        break missingId;
      }

      id = R.id.order_summary_list;
      RecyclerView orderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryList == null) {
        break missingId;
      }

      id = R.id.order_summary_list_container;
      NestedScrollView orderSummaryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryListContainer == null) {
        break missingId;
      }

      // Found as a plain View first because its children are resolved by the nested binding on the
      // next step, not here.
      id = R.id.order_summary_progress_bar_layout;
      View orderSummaryProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryProgressBarLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method before the toolbar is
      // checked.
      SimpleLoadingProgressBarBinding binding_orderSummaryProgressBarLayout = SimpleLoadingProgressBarBinding.bind(orderSummaryProgressBarLayout);

      // Taken from the root rather than searched for, so this cast runs before the toolbar lookup
      // and throws ClassCastException first if the root is not a ConstraintLayout.
      ConstraintLayout orderSummaryScreenRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven id lookups succeeded and the nested binding was built.
      return new OrderSummaryScreenBinding((ConstraintLayout) rootView, ctaButtons, orderProductImage,
          orderProductImageContainer, orderProductImageOverlay, orderSummaryList,
          orderSummaryListContainer, binding_orderSummaryProgressBarLayout, orderSummaryScreenRoot,
          toolbar);
    }
    // id holds the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
