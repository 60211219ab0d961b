/*
 * Holds typed references to one history row built from R.layout.view_history_item: a
 * ConstraintLayout root with five TextViews, four ImageViews, two FrameLayouts, a
 * ShimmerFrameLayout, a MaterialCardView and six Guidelines. inflate creates the tree and hands it
 * to bind, which looks up the nineteen children by id in a fixed order and throws on the first one
 * missing. A constructed binding therefore has no null field. All fields are final and set once in
 * the private constructor, so a binding keeps pointing at the same views for its whole life.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewHistoryItemBinding implements ViewBinding {
  /**
   * The row's root view, returned by getRoot; callers add this one to a list or parent, not the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Typed as ShimmerFrameLayout from the com.facebook.shimmer library, so that library must be
   * present at runtime for this class to load.
   */
  @NonNull
  public final ShimmerFrameLayout historyProductImageShimmerEffect;

  @NonNull
  public final ImageView historyRightArrow;

  /**
   * Guidelines take part in the constraint layout but draw nothing; these references let code read
   * or move their positions at runtime.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftMidVerticalGuideline;

  @NonNull
  public final Guideline leftVerticalGuideline;

  @NonNull
  public final Guideline midVerticalGuideline;

  /**
   * Typed as the Material library's MaterialCardView rather than a plain FrameLayout, so
   * card-specific calls are available without a cast.
   */
  @NonNull
  public final MaterialCardView orderItemCard;

  @NonNull
  public final FrameLayout orderItemHiddenCta;

  @NonNull
  public final ImageView orderItemHiddenCtaIcon;

  @NonNull
  public final TextView orderItemHiddenCtaText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightVerticalGuideline;

  /**
   * Arguments come in the same order as the lookups in bind; swapping two of the same type, such
   * as two TextViews, would still compile but bind each field to the wrong view.
   */
  private ViewHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView draftImage,
      @NonNull TextView historyOrderDescRecipients, @NonNull TextView historyOrderDescStatus,
      @NonNull TextView historyOrderProductName, @NonNull TextView historyOrderStatus,
      @NonNull FrameLayout historyProductImageContainer,
      @NonNull ImageView historyProductImageOverlay,
      @NonNull ShimmerFrameLayout historyProductImageShimmerEffect,
      @NonNull ImageView historyRightArrow, @NonNull Guideline leftGuideline,
      @NonNull Guideline leftMidVerticalGuideline, @NonNull Guideline leftVerticalGuideline,
      @NonNull Guideline midVerticalGuideline, @NonNull MaterialCardView orderItemCard,
      @NonNull FrameLayout orderItemHiddenCta, @NonNull ImageView orderItemHiddenCtaIcon,
      @NonNull TextView orderItemHiddenCtaText, @NonNull Guideline rightGuideline,
      @NonNull Guideline rightVerticalGuideline) {
    this.rootView = rootView;
    this.draftImage = draftImage;
    this.historyOrderDescRecipients = historyOrderDescRecipients;
    this.historyOrderDescStatus = historyOrderDescStatus;
    this.historyOrderProductName = historyOrderProductName;
    this.historyOrderStatus = historyOrderStatus;
    this.historyProductImageContainer = historyProductImageContainer;
    this.historyProductImageOverlay = historyProductImageOverlay;
    this.historyProductImageShimmerEffect = historyProductImageShimmerEffect;
    this.historyRightArrow = historyRightArrow;
    this.leftGuideline = leftGuideline;
    this.leftMidVerticalGuideline = leftMidVerticalGuideline;
    this.leftVerticalGuideline = leftVerticalGuideline;
    this.midVerticalGuideline = midVerticalGuideline;
    this.orderItemCard = orderItemCard;
    this.orderItemHiddenCta = orderItemHiddenCta;
    this.orderItemHiddenCtaIcon = orderItemHiddenCtaIcon;
    this.orderItemHiddenCtaText = orderItemHiddenCtaText;
    this.rightGuideline = rightGuideline;
    this.rightVerticalGuideline = rightVerticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container layout params; a list adapter normally calls
    // the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, is done by the
    // addView below so it happens at most once.
    View root = inflater.inflate(R.layout.view_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block, so the lines after it run only when a
    // lookup failed, with id set to that lookup's resource id.
    missingId: {
      // Lookup order decides which id is reported: if both draft_image and right_guideline are
      // missing, only draft_image is named because the first break ends the search.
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

      id = R.id.history_product_image_shimmer_effect;
      // The lookup's generic return type means a view with this id but a different class fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ShimmerFrameLayout historyProductImageShimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (historyProductImageShimmerEffect == null) {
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

      id = R.id.order_item_card;
      // If a view with this id exists but is not a MaterialCardView, the assignment throws
      // ClassCastException instead of breaking out.
      MaterialCardView orderItemCard = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCard == null) {
        break missingId;
      }

      id = R.id.order_item_hidden_cta;
      FrameLayout orderItemHiddenCta = ViewBindings.findChildViewById(rootView, id);
      if (orderItemHiddenCta == null) {
        break missingId;
      }

      id = R.id.order_item_hidden_cta_icon;
      ImageView orderItemHiddenCtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderItemHiddenCtaIcon == null) {
        break missingId;
      }

      id = R.id.order_item_hidden_cta_text;
      TextView orderItemHiddenCtaText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemHiddenCtaText == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.right_vertical_guideline;
      // Last lookup; reaching the return below means all nineteen views were found.
      Guideline rightVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another class,
      // even when every child was found.
      return new ViewHistoryItemBinding((ConstraintLayout) rootView, draftImage,
          historyOrderDescRecipients, historyOrderDescStatus, historyOrderProductName,
          historyOrderStatus, historyProductImageContainer, historyProductImageOverlay,
          historyProductImageShimmerEffect, historyRightArrow, leftGuideline,
          leftMidVerticalGuideline, leftVerticalGuideline, midVerticalGuideline, orderItemCard,
          orderItemHiddenCta, orderItemHiddenCtaIcon, orderItemHiddenCtaText, rightGuideline,
          rightVerticalGuideline);
    }
    // getResourceName converts the numeric id into its full name, for example one ending in
    // id/order_item_hidden_cta_text when the seventeenth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, with the resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
