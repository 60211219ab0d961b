/*
 * Binds the fragment_gift_image_review layout, whose only required child is the review image.
 * inflate builds the tree, and bind checks that the image is present before wrapping the root.
 * bind can also be applied to an already inflated view.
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

import com.jalmevel.android.R;

public final class FragmentGiftImageReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImageReview;

  private FragmentGiftImageReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImageReview) {
    this.rootView = rootView;
    this.giftImageReview = giftImageReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentGiftImageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftImageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_image_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftImageReviewBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so when the block is left early this holds R.id.gift_image_review
    // and the message names gift_image_review.
    int id;
    missingId: {
      id = R.id.gift_image_review;
      ImageView giftImageReview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageReview == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast fails.
      return new FragmentGiftImageReviewBinding((ConstraintLayout) rootView, giftImageReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
