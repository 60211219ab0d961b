/*
 * Wraps the item_rounded_chip layout, exposing its card and its title text view beneath a
 * ConstraintLayout root. The inflate overloads produce the view and call bind. bind needs both
 * children to exist and otherwise throws a NullPointerException that names the first one missing.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemRoundedChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textviewTitle;

  private ItemRoundedChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundedChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachToRoot is false. A
    // true attachToParent then adds the view with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rounded_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedChipBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups share one labeled block. A missing card_view breaks out at the first check
    // with id still card_view, and textview_title is then never looked up.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Both children were found by this point. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemRoundedChipBinding((ConstraintLayout) rootView, cardView, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
