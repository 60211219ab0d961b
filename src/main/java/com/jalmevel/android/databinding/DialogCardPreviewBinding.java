/*
 * Binds the dialog_card_preview layout: a close ImageButton, a ViewPager2 and a RecyclerView found
 * by ID under a ConstraintLayout root. inflate creates the tree and delegates to bind, which fills
 * the final fields through the private constructor or throws if a view is missing, so callers
 * never get a binding with an absent view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmevel.android.R;

public final class DialogCardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ViewPager2 pagerReview;

  @NonNull
  public final RecyclerView pagerThumbnails;

  private DialogCardPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull ViewPager2 pagerReview, @NonNull RecyclerView pagerThumbnails) {
    this.rootView = rootView;
    this.close = close;
    this.pagerReview = pagerReview;
    this.pagerThumbnails = pagerThumbnails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout parameters; the view joins
    // parent solely through the addView call below.
    View root = inflater.inflate(R.layout.dialog_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so each result takes the type of its variable. A view with a
    // matching ID but another class fails with ClassCastException rather than the missing-ID
    // message.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pager_review;
      ViewPager2 pagerReview = ViewBindings.findChildViewById(rootView, id);
      if (pagerReview == null) {
        break missingId;
      }

      id = R.id.pager_thumbnails;
      RecyclerView pagerThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (pagerThumbnails == null) {
        break missingId;
      }

      return new DialogCardPreviewBinding((ConstraintLayout) rootView, close, pagerReview,
          pagerThumbnails);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null: pager_review,
    // for example, when close was found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
