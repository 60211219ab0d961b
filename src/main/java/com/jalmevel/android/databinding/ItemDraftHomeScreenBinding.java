/*
 * Binds the item_draft_home_screen layout, a ConstraintLayout holding a CardView and an ImageView.
 * inflate inflates and optionally attaches the layout, then bind looks up draft_card and then
 * draft_image and wraps both together with the root. If either one is missing, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemDraftHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView draftCard;

  @NonNull
  public final ImageView draftImage;

  private ItemDraftHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView draftCard, @NonNull ImageView draftImage) {
    this.rootView = rootView;
    this.draftCard = draftCard;
    this.draftImage = draftImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, so the flag stays false and addView
    // attaches the root below.
    View root = inflater.inflate(R.layout.item_draft_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftHomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // draft_card is checked before draft_image, so when both are missing the message names
    // draft_card.
    missingId: {
      id = R.id.draft_card;
      CardView draftCard = ViewBindings.findChildViewById(rootView, id);
      if (draftCard == null) {
        break missingId;
      }

      id = R.id.draft_image;
      ImageView draftImage = ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ItemDraftHomeScreenBinding((ConstraintLayout) rootView, draftCard, draftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
