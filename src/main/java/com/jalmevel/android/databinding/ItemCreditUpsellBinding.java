/*
 * Gives typed access to the views of the item_credit_upsell layout: a ConstraintLayout root
 * holding one card, three images and three text views. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only once all seven are found. The first id that cannot be found stops the lookup and is
 * reported by resource name in a NullPointerException. The fields are final, so the binding keeps
 * pointing at the views it found when it was built.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemCreditUpsellBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the top-level view of the layout; bind takes it from the cast
   * of the passed view rather than from an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bundle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView introOffer;

  @NonNull
  public final ImageView saveBg;

  @NonNull
  public final TextView saving;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemCreditUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bundle, @NonNull ImageView icon, @NonNull ImageView introOffer,
      @NonNull ImageView saveBg, @NonNull TextView saving, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bundle = bundle;
    this.icon = icon;
    this.introOffer = introOffer;
    this.saveBg = saveBg;
    this.saving = saving;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because an attaching inflate returns the parent rather
    // than the layout root. The parent is still used to build layout params, and addView below
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.item_credit_upsell, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditUpsellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // for the message below.
    missingId: {
      id = R.id.bundle;
      MaterialCardView bundle = ViewBindings.findChildViewById(rootView, id);
      if (bundle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.intro_offer;
      ImageView introOffer = ViewBindings.findChildViewById(rootView, id);
      if (introOffer == null) {
        break missingId;
      }

      id = R.id.save_bg;
      ImageView saveBg = ViewBindings.findChildViewById(rootView, id);
      if (saveBg == null) {
        break missingId;
      }

      id = R.id.saving;
      TextView saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemCreditUpsellBinding((ConstraintLayout) rootView, bundle, icon, introOffer,
          saveBg, saving, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
