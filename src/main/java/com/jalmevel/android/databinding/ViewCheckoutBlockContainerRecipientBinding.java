/*
 * Binds the view_checkout_block_container_recipient layout, rooted at a ConstraintLayout, to eight
 * typed child fields. Its inflate methods create the tree detached, optionally add it to a parent,
 * and then call bind. bind checks each ID in field order and builds the object only if all are
 * found. Several IDs match those in the default container binding, but each binding searches only
 * below its own root and assigns its own view types.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockContainerRecipientBinding implements ViewBinding {
  /**
   * Root of this layout, distinct from recipientView, which is a child looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bUpSellCta;

  @NonNull
  public final ImageView ivUpSellIcon;

  @NonNull
  public final ConstraintLayout recipientView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout showMoreToggle;

  @NonNull
  public final TextView tvShowMoreToggle;

  @NonNull
  public final TextView tvUpSellTitle;

  /**
   * A MaterialCardView in this layout, while the default container binds the same up_sell_view ID
   * as a ConstraintLayout. If the layout's view class changes, this field type must change to
   * match.
   */
  @NonNull
  public final MaterialCardView upSellView;

  /**
   * Private; only bind constructs it, once every child is known to be non-null.
   */
  private ViewCheckoutBlockContainerRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bUpSellCta, @NonNull ImageView ivUpSellIcon,
      @NonNull ConstraintLayout recipientView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout showMoreToggle, @NonNull TextView tvShowMoreToggle,
      @NonNull TextView tvUpSellTitle, @NonNull MaterialCardView upSellView) {
    this.rootView = rootView;
    this.bUpSellCta = bUpSellCta;
    this.ivUpSellIcon = ivUpSellIcon;
    this.recipientView = recipientView;
    this.recyclerView = recyclerView;
    this.showMoreToggle = showMoreToggle;
    this.tvShowMoreToggle = tvShowMoreToggle;
    this.tvUpSellTitle = tvUpSellTitle;
    this.upSellView = upSellView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockContainerRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockContainerRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_checkout_block_container_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockContainerRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_up_sell_cta;
      MaterialButton bUpSellCta = ViewBindings.findChildViewById(rootView, id);
      if (bUpSellCta == null) {
        break missingId;
      }

      id = R.id.iv_up_sell_icon;
      ImageView ivUpSellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSellIcon == null) {
        break missingId;
      }

      // Checked like any other child; it is not the root passed to bind and must sit below it.
      id = R.id.recipient_view;
      ConstraintLayout recipientView = ViewBindings.findChildViewById(rootView, id);
      if (recipientView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_more_toggle;
      ConstraintLayout showMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (showMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_show_more_toggle;
      TextView tvShowMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_up_sell_title;
      TextView tvUpSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSellTitle == null) {
        break missingId;
      }

      id = R.id.up_sell_view;
      // The generic lookup is cast to MaterialCardView on assignment, so a view with this ID but
      // of another class throws ClassCastException rather than breaking out.
      MaterialCardView upSellView = ViewBindings.findChildViewById(rootView, id);
      if (upSellView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must itself be a ConstraintLayout for this cast.
      return new ViewCheckoutBlockContainerRecipientBinding((ConstraintLayout) rootView, bUpSellCta,
          ivUpSellIcon, recipientView, recyclerView, showMoreToggle, tvShowMoreToggle,
          tvUpSellTitle, upSellView);
    }
    // id still names the failed lookup, so a missing recycler view, for instance, is reported with
    // a name ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
