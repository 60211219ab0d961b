/*
 * Binds the views of the shipment summary layout to typed final fields, so callers reach them
 * without doing their own lookups. The inflate overloads build R.layout.shipment_summary_screen
 * and hand its root to bind. bind looks up each required child by id in a fixed order, binds the
 * nested progress bar layout through SimpleLoadingProgressBarBinding, and only then calls the
 * private constructor. Every field is final, so an instance keeps the same view objects for its
 * whole life. If any required id is missing, bind throws NullPointerException and no partial
 * binding is returned.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jalmevel.android.ui.history.order_summary.shipment_summary.AdjustableHeightViewPager;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class ShipmentSummaryScreenBinding implements ViewBinding {
  /**
   * The root of the bound layout, returned by getRoot. bind gets it by casting the view it was
   * given, so it is the same object as orderSummaryScreenRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blocksList;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final CTAButtonsLayout ctaButtons;

  @NonNull
  public final TextView giftHelpCentreText;

  @NonNull
  public final View giftHelpTopDivider;

  @NonNull
  public final AdjustableHeightViewPager orderProductViewPager;

  @NonNull
  public final CirclePageIndicator orderProductViewPagerIndicator;

  /**
   * Not looked up by id. bind casts the root itself into this field, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout orderSummaryScreenRoot;

  @NonNull
  public final TextView shipmentInfoRecipient;

  @NonNull
  public final View shipmentInfoRecipientBottomDivider;

  @NonNull
  public final LinearLayout shipmentInfoRecipientContainer;

  @NonNull
  public final TextView shipmentInfoRecipientTitle;

  @NonNull
  public final TextView shipmentInfoSerial;

  @NonNull
  public final TextView shipmentInfoStatus;

  @NonNull
  public final LinearLayout shipmentInfoStatusContainer;

  @NonNull
  public final NestedScrollView shipmentSummaryContainer;

  /**
   * A binding for the nested progress bar layout rather than a raw view. Its pbLoadingSimple and
   * tvProgressBarText are reached through it.
   */
  @NonNull
  public final SimpleLoadingProgressBarBinding shipmentSummaryProgressBarLayout;

  @NonNull
  public final TextView shipmentSummaryToolbarTitle;

  @NonNull
  public final TimelineLayout shipmentTimeline;

  @NonNull
  public final TextView textviewSystemMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has null-checked every lookup before calling.
   * The arguments are stored as given.
   */
  private ShipmentSummaryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blocksList, @NonNull View bottomMargin,
      @NonNull CTAButtonsLayout ctaButtons, @NonNull TextView giftHelpCentreText,
      @NonNull View giftHelpTopDivider, @NonNull AdjustableHeightViewPager orderProductViewPager,
      @NonNull CirclePageIndicator orderProductViewPagerIndicator,
      @NonNull ConstraintLayout orderSummaryScreenRoot, @NonNull TextView shipmentInfoRecipient,
      @NonNull View shipmentInfoRecipientBottomDivider,
      @NonNull LinearLayout shipmentInfoRecipientContainer,
      @NonNull TextView shipmentInfoRecipientTitle, @NonNull TextView shipmentInfoSerial,
      @NonNull TextView shipmentInfoStatus, @NonNull LinearLayout shipmentInfoStatusContainer,
      @NonNull NestedScrollView shipmentSummaryContainer,
      @NonNull SimpleLoadingProgressBarBinding shipmentSummaryProgressBarLayout,
      @NonNull TextView shipmentSummaryToolbarTitle, @NonNull TimelineLayout shipmentTimeline,
      @NonNull TextView textviewSystemMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blocksList = blocksList;
    this.bottomMargin = bottomMargin;
    this.ctaButtons = ctaButtons;
    this.giftHelpCentreText = giftHelpCentreText;
    this.giftHelpTopDivider = giftHelpTopDivider;
    this.orderProductViewPager = orderProductViewPager;
    this.orderProductViewPagerIndicator = orderProductViewPagerIndicator;
    this.orderSummaryScreenRoot = orderSummaryScreenRoot;
    this.shipmentInfoRecipient = shipmentInfoRecipient;
    this.shipmentInfoRecipientBottomDivider = shipmentInfoRecipientBottomDivider;
    this.shipmentInfoRecipientContainer = shipmentInfoRecipientContainer;
    this.shipmentInfoRecipientTitle = shipmentInfoRecipientTitle;
    this.shipmentInfoSerial = shipmentInfoSerial;
    this.shipmentInfoStatus = shipmentInfoStatus;
    this.shipmentInfoStatusContainer = shipmentInfoStatusContainer;
    this.shipmentSummaryContainer = shipmentSummaryContainer;
    this.shipmentSummaryProgressBarLayout = shipmentSummaryProgressBarLayout;
    this.shipmentSummaryToolbarTitle = shipmentSummaryToolbarTitle;
    this.shipmentTimeline = shipmentTimeline;
    this.textviewSystemMessage = textviewSystemMessage;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind cast, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ShipmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create the root's layout params even when attachToParent
   * is false. Passing true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static ShipmentSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent. Attaching is done by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.shipment_summary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids, including one
   * inflated elsewhere. A root of another type throws ClassCastException at the casts. Lookups run
   * in the written order, so when several ids are absent the first one checked is the one
   * reported.
   */
  @NonNull
  public static ShipmentSummaryScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself. A null result
      // jumps to the throw below, with id still holding the id just tried.
      id = R.id.blocks_list;
      RecyclerView blocksList = ViewBindings.findChildViewById(rootView, id);
      if (blocksList == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.cta_buttons;
      CTAButtonsLayout ctaButtons = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtons == null) {
        break missingId;
      }

      id = R.id.gift_help_centre_text;
      TextView giftHelpCentreText = ViewBindings.findChildViewById(rootView, id);
      if (giftHelpCentreText == null) {
        break missingId;
      }

      id = R.id.gift_help_top_divider;
      View giftHelpTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftHelpTopDivider == null) {
        break missingId;
      }

      id = R.id.order_product_view_pager;
      AdjustableHeightViewPager orderProductViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderProductViewPager == null) {
        break missingId;
      }

      id = R.id.order_product_view_pager_indicator;
      CirclePageIndicator orderProductViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderProductViewPagerIndicator == null) {
        break missingId;
      }

      // The root is this field's view, so it is cast rather than searched for. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout orderSummaryScreenRoot = (ConstraintLayout) rootView;

      id = R.id.shipment_info_recipient;
      TextView shipmentInfoRecipient = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoRecipient == null) {
        break missingId;
      }

      id = R.id.shipment_info_recipient_bottom_divider;
      View shipmentInfoRecipientBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoRecipientBottomDivider == null) {
        break missingId;
      }

      id = R.id.shipment_info_recipient_container;
      LinearLayout shipmentInfoRecipientContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoRecipientContainer == null) {
        break missingId;
      }

      id = R.id.shipment_info_recipient_title;
      TextView shipmentInfoRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoRecipientTitle == null) {
        break missingId;
      }

      id = R.id.shipment_info_serial;
      TextView shipmentInfoSerial = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoSerial == null) {
        break missingId;
      }

      id = R.id.shipment_info_status;
      TextView shipmentInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoStatus == null) {
        break missingId;
      }

      id = R.id.shipment_info_status_container;
      LinearLayout shipmentInfoStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfoStatusContainer == null) {
        break missingId;
      }

      id = R.id.shipment_summary_container;
      NestedScrollView shipmentSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSummaryContainer == null) {
        break missingId;
      }

      // The nested layout's root is first found as a plain View and then handed to its own
      // binding.
      id = R.id.shipment_summary_progress_bar_layout;
      View shipmentSummaryProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSummaryProgressBarLayout == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own ids, SimpleLoadingProgressBarBinding.bind throws
      // with that inner id, not shipment_summary_progress_bar_layout. The lookups below never run.
      SimpleLoadingProgressBarBinding binding_shipmentSummaryProgressBarLayout = SimpleLoadingProgressBarBinding.bind(shipmentSummaryProgressBarLayout);

      id = R.id.shipment_summary_toolbar_title;
      TextView shipmentSummaryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSummaryToolbarTitle == null) {
        break missingId;
      }

      id = R.id.shipment_timeline;
      TimelineLayout shipmentTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTimeline == null) {
        break missingId;
      }

      id = R.id.textview_system_message;
      TextView textviewSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewSystemMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the rootView
      // field, giving the same object as orderSummaryScreenRoot.
      return new ShipmentSummaryScreenBinding((ConstraintLayout) rootView, blocksList, bottomMargin,
          ctaButtons, giftHelpCentreText, giftHelpTopDivider, orderProductViewPager,
          orderProductViewPagerIndicator, orderSummaryScreenRoot, shipmentInfoRecipient,
          shipmentInfoRecipientBottomDivider, shipmentInfoRecipientContainer,
          shipmentInfoRecipientTitle, shipmentInfoSerial, shipmentInfoStatus,
          shipmentInfoStatusContainer, shipmentSummaryContainer, binding_shipmentSummaryProgressBarLayout,
          shipmentSummaryToolbarTitle, shipmentTimeline, textviewSystemMessage, toolbar);
    }
    // Example: if shipment_info_serial is absent, the lookups through
    // shipment_info_recipient_title succeed and id holds R.id.shipment_info_serial. The message
    // then ends with a resource name of the form package:id/shipment_info_serial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
