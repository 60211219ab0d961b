/*
 * Binds the card envelope review layout, a ConstraintLayout root holding a card, a review image, a
 * stamp container with a heart image and an address text. inflate creates the tree and delegates
 * to bind. bind looks up the five children in order and builds the binding, or throws with the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class FragmentCardEnvelopeReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageviewReview;

  @NonNull
  public final FrameLayout imvStamp;

  @NonNull
  public final ImageView stampHeart;

  @NonNull
  public final TextView tvAddress;

  private FragmentCardEnvelopeReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageviewReview,
      @NonNull FrameLayout imvStamp, @NonNull ImageView stampHeart, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageviewReview = imageviewReview;
    this.imvStamp = imvStamp;
    this.stampHeart = stampHeart;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardEnvelopeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEnvelopeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_card_envelope_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardEnvelopeReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one missing.
    int id;
    // card_view is checked first and tvAddress last, so with both missing the message names
    // card_view.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageview_review;
      ImageView imageviewReview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReview == null) {
        break missingId;
      }

      id = R.id.imvStamp;
      FrameLayout imvStamp = ViewBindings.findChildViewById(rootView, id);
      if (imvStamp == null) {
        break missingId;
      }

      id = R.id.stamp_heart;
      ImageView stampHeart = ViewBindings.findChildViewById(rootView, id);
      if (stampHeart == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCardEnvelopeReviewBinding((ConstraintLayout) rootView, cardView,
          imageviewReview, imvStamp, stampHeart, tvAddress);
    }
    // id is the id whose lookup returned null; its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
