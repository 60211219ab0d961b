/*
 * Gives typed access to an upsell item row: a ConstraintLayout root holding a button, an icon and
 * a title. inflate builds the tree and hands the root to bind, which checks the three children and
 * then stores them. The root is exposed both through getRoot and through vRootUpsellItem, which
 * refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockUpsellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout vRootUpsellItem;

  private ViewCheckoutBlockUpsellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCta, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull ConstraintLayout vRootUpsellItem) {
    this.rootView = rootView;
    this.bCta = bCta;
    this.icon = icon;
    this.title = title;
    this.vRootUpsellItem = vRootUpsellItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockUpsellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBlockUpsellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null, because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.view_checkout_block_upsell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockUpsellItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // Lookups run in the order b_cta, icon, title, so when several are missing only the first in
      // that order is reported.
      id = R.id.b_cta;
      MaterialButton bCta = ViewBindings.findChildViewById(rootView, id);
      if (bCta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, so a missing child is reported
      // before a root of the wrong type can raise ClassCastException.
      ConstraintLayout vRootUpsellItem = (ConstraintLayout) rootView;

      return new ViewCheckoutBlockUpsellItemBinding((ConstraintLayout) rootView, bCta, icon, title,
          vRootUpsellItem);
    }
    // getResourceName turns the failed id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
