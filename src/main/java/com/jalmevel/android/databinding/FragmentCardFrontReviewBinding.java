/*
 * Binds the card front review layout: a ConstraintLayout root with a card and two image views, an
 * overlay and a review image. inflate builds the tree and calls bind. bind finds the three
 * children in order, then builds the binding or throws naming the first id it could not find.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class FragmentCardFrontReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageviewOverlay;

  @NonNull
  public final ImageView imageviewReview;

  /**
   * Called only by bind once all three lookups succeed.
   */
  private FragmentCardFrontReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageviewOverlay,
      @NonNull ImageView imageviewReview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageviewOverlay = imageviewOverlay;
    this.imageviewReview = imageviewReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFrontReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFrontReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and adding to parent is done separately when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_front_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFrontReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one missing.
    int id;
    // With imageview_overlay and imageview_review both missing, the error names imageview_overlay,
    // which is checked first.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageview_overlay;
      ImageView imageviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageviewOverlay == null) {
        break missingId;
      }

      id = R.id.imageview_review;
      ImageView imageviewReview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReview == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a ConstraintLayout.
      return new FragmentCardFrontReviewBinding((ConstraintLayout) rootView, cardView,
          imageviewOverlay, imageviewReview);
    }
    // Builds the message from the resource name of the id that failed, e.g. one ending in
    // id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
