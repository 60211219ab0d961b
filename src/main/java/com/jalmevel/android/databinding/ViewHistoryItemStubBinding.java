/*
 * Holds typed references to the views of R.layout.view_history_item_stub. It shares most field
 * names with ViewHistoryItemBinding, but has no shimmer container and none of the three
 * order_item_hidden_cta views, and adds top and bottom guidelines and a panel card. inflate builds
 * the tree and passes it to bind, which finds seventeen children by id in a fixed order and throws
 * on the first one missing. Every field is final, non-null once constructed, and set only by the
 * private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewHistoryItemStubBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight Guideline fields, including this one and topGuideline, let code read or shift the
   * constraint anchors that the other views are laid out against.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView draftImage;

  @NonNull
  public final TextView historyOrderDescRecipients;

  @NonNull
  public final TextView historyOrderDescStatus;

  @NonNull
  public final TextView historyOrderProductName;

  @NonNull
  public final TextView historyOrderStatus;

  @NonNull
  public final FrameLayout historyProductImageContainer;

  @NonNull
  public final ImageView historyProductImageOverlay;

  @NonNull
  public final ImageView historyRightArrow;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftMidVerticalGuideline;

  @NonNull
  public final Guideline leftVerticalGuideline;

  @NonNull
  public final Guideline midVerticalGuideline;

  /**
   * Named panelCard here, where ViewHistoryItemBinding has orderItemCard, so code written against
   * one binding cannot use this field name on the other.
   */
  @NonNull
  public final MaterialCardView panelCard;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightVerticalGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameter order matches the lookup order in bind; the many same-typed Guideline and TextView
   * parameters make a swap compile silently, so keep the two lists aligned.
   */
  private ViewHistoryItemStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView draftImage,
      @NonNull TextView historyOrderDescRecipients, @NonNull TextView historyOrderDescStatus,
      @NonNull TextView historyOrderProductName, @NonNull TextView historyOrderStatus,
      @NonNull FrameLayout historyProductImageContainer,
      @NonNull ImageView historyProductImageOverlay, @NonNull ImageView historyRightArrow,
      @NonNull Guideline leftGuideline, @NonNull Guideline leftMidVerticalGuideline,
      @NonNull Guideline leftVerticalGuideline, @NonNull Guideline midVerticalGuideline,
      @NonNull MaterialCardView panelCard, @NonNull Guideline rightGuideline,
      @NonNull Guideline rightVerticalGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.draftImage = draftImage;
    this.historyOrderDescRecipients = historyOrderDescRecipients;
    this.historyOrderDescStatus = historyOrderDescStatus;
    this.historyOrderProductName = historyOrderProductName;
    this.historyOrderStatus = historyOrderStatus;
    this.historyProductImageContainer = historyProductImageContainer;
    this.historyProductImageOverlay = historyProductImageOverlay;
    this.historyRightArrow = historyRightArrow;
    this.leftGuideline = leftGuideline;
    this.leftMidVerticalGuideline = leftMidVerticalGuideline;
    this.leftVerticalGuideline = leftVerticalGuideline;
    this.midVerticalGuideline = midVerticalGuideline;
    this.panelCard = panelCard;
    this.rightGuideline = rightGuideline;
    this.rightVerticalGuideline = rightVerticalGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, so whoever adds it later sets its
    // size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below attaches the root, so
    // it is added at most once.
    View root = inflater.inflate(R.layout.view_history_item_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryItemStubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, leaving id holding the resource id that failed for the
    // error built after the block.
    missingId: {
      // The first missing id in this order is the one reported; with bottom_guideline and
      // top_guideline both absent, only bottom_guideline is named.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.draft_image;
      ImageView draftImage = ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.history_order_desc_recipients;
      TextView historyOrderDescRecipients = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDescRecipients == null) {
        break missingId;
      }

      id = R.id.history_order_desc_status;
      TextView historyOrderDescStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderDescStatus == null) {
        break missingId;
      }

      id = R.id.history_order_product_name;
      TextView historyOrderProductName = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderProductName == null) {
        break missingId;
      }

      id = R.id.history_order_status;
      TextView historyOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyOrderStatus == null) {
        break missingId;
      }

      id = R.id.history_product_image_container;
      FrameLayout historyProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyProductImageContainer == null) {
        break missingId;
      }

      id = R.id.history_product_image_overlay;
      ImageView historyProductImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (historyProductImageOverlay == null) {
        break missingId;
      }

      id = R.id.history_right_arrow;
      ImageView historyRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (historyRightArrow == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_mid_vertical_guideline;
      Guideline leftMidVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMidVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.left_vertical_guideline;
      Guideline leftVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.mid_vertical_guideline;
      Guideline midVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.panel_card;
      // A view with this id of another class throws ClassCastException at this assignment rather
      // than being reported as missing.
      MaterialCardView panelCard = ViewBindings.findChildViewById(rootView, id);
      if (panelCard == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.right_vertical_guideline;
      Guideline rightVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      // Last of the seventeen lookups; reaching the return means all were found.
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHistoryItemStubBinding((ConstraintLayout) rootView, bottomGuideline,
          draftImage, historyOrderDescRecipients, historyOrderDescStatus, historyOrderProductName,
          historyOrderStatus, historyProductImageContainer, historyProductImageOverlay,
          historyRightArrow, leftGuideline, leftMidVerticalGuideline, leftVerticalGuideline,
          midVerticalGuideline, panelCard, rightGuideline, rightVerticalGuideline, topGuideline);
    }
    // getResourceName yields the full resource name, for example one ending in id/panel_card when
    // the fourteenth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed message and thrown as a NullPointerException, so a
    // layout missing any required child fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
