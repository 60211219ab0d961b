/*
 * Binds the view_gift_free_card_banner layout to typed fields: a ConstraintLayout root holding a
 * MaterialButton, an ImageView and a TextView. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root straight to bind. Both paths end in bind,
 * which looks up the three children in a fixed order and builds the binding only when every one of
 * them is present.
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

public final class ViewGiftFreeCardBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the typed ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaAdd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewGiftFreeCardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaAdd, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.ctaAdd = ctaAdd;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftFreeCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftFreeCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root with the parent's layout
    // params without attaching it. Attaching happens below only when requested, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_gift_free_card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftFreeCardBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw after it.
    missingId: {
      id = R.id.cta_add;
      MaterialButton ctaAdd = ViewBindings.findChildViewById(rootView, id);
      if (ctaAdd == null) {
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

      return new ViewGiftFreeCardBannerBinding((ConstraintLayout) rootView, ctaAdd, icon, title);
    }
    // Turns the numeric id into its full resource name, of the form package:id/title, so the
    // exception names the absent child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
