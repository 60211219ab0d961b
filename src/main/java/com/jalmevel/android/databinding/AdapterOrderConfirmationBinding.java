/*
 * Wraps the order-confirmation layout: a ConstraintLayout root holding a Group, two plain Views,
 * five text views and two included sub-layouts that get their own bindings. inflate builds the
 * tree and defers to bind. bind looks up all ten children by id in a fixed order and fails on the
 * first one absent. The immutable binding is created only when every lookup succeeds, so callers
 * can read each public field without a null check.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class AdapterOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group giftGroup;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final AppCompatTextView tvDeliveryDetails;

  @NonNull
  public final AppCompatTextView tvDeliveryHeader;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvShippingDetails;

  @NonNull
  public final AppCompatTextView tvShippingHeader;

  /**
   * Holds a binding built from the view found under view_gift_orders, not that view itself.
   */
  @NonNull
  public final ViewGiftItemOrderBinding viewGiftOrders;

  @NonNull
  public final ViewItemOrdersBinding viewItemOrders;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored argument is non-null.
   */
  private AdapterOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group giftGroup, @NonNull View lineView, @NonNull View lineView2,
      @NonNull AppCompatTextView tvDeliveryDetails, @NonNull AppCompatTextView tvDeliveryHeader,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvShippingDetails,
      @NonNull AppCompatTextView tvShippingHeader,
      @NonNull ViewGiftItemOrderBinding viewGiftOrders, @NonNull ViewItemOrdersBinding viewItemOrders) {
    this.rootView = rootView;
    this.giftGroup = giftGroup;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.tvDeliveryDetails = tvDeliveryDetails;
    this.tvDeliveryHeader = tvDeliveryHeader;
    this.tvOrderNumber = tvOrderNumber;
    this.tvShippingDetails = tvShippingDetails;
    this.tvShippingHeader = tvShippingHeader;
    this.viewGiftOrders = viewGiftOrders;
    this.viewItemOrders = viewItemOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_confirmation, parent, false);
    // Attaching happens before bind runs. If bind then throws because a child is absent or the
    // root has the wrong type, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Labeled block: each lookup either succeeds and falls through to the next or breaks out. Code
    // after the block therefore runs only with a failed id in "id". Ids are checked in the order
    // below, so with both line_view and tv_order_number absent, only line_view is reported.
    missingId: {
      id = R.id.gift_group;
      // findChildViewById returns null when no descendant has the id. The result is typed by
      // assignment, so a view of another class under that id would throw a ClassCastException
      // instead.
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_details;
      AppCompatTextView tvDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.tv_delivery_header;
      AppCompatTextView tvDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryHeader == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_shipping_details;
      AppCompatTextView tvShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDetails == null) {
        break missingId;
      }

      id = R.id.tv_shipping_header;
      AppCompatTextView tvShippingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingHeader == null) {
        break missingId;
      }

      id = R.id.view_gift_orders;
      View viewGiftOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftOrders == null) {
        break missingId;
      }
      // The nested binding is made as soon as its host view is found. If view_item_orders turns
      // out to be missing next, this binding is dropped with everything else.
      ViewGiftItemOrderBinding binding_viewGiftOrders = ViewGiftItemOrderBinding.bind(viewGiftOrders);

      id = R.id.view_item_orders;
      View viewItemOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewItemOrders == null) {
        break missingId;
      }
      ViewItemOrdersBinding binding_viewItemOrders = ViewItemOrdersBinding.bind(viewItemOrders);

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws here, after all ten lookups.
      return new AdapterOrderConfirmationBinding((ConstraintLayout) rootView, giftGroup, lineView,
          lineView2, tvDeliveryDetails, tvDeliveryHeader, tvOrderNumber, tvShippingDetails,
          tvShippingHeader, binding_viewGiftOrders, binding_viewItemOrders);
    }
    // getResourceName yields the package-qualified name, e.g. "com.jalmevel.android:id/line_view",
    // so the message names the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
