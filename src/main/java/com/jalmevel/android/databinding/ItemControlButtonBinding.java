/*
 * Binds the item_control_button layout to eight named child views and exposes each as a final
 * public field: a card, an image, a title, a count badge, a date text, a LinearLayout badge and
 * two crown images. Inflation runs through bind, which looks up the eight children by ID in a
 * fixed order. bind throws on the first child that is missing, so a finished binding never holds a
 * null view. The root is cast to ConstraintLayout only when the constructor is called.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemControlButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID constant, cardview_control, as ItemControlButtonLoadingBinding; each binding
   * searches only its own inflated tree, so the two do not collide.
   */
  @NonNull
  public final MaterialCardView cardviewControl;

  @NonNull
  public final TextView countBadge;

  @NonNull
  public final ImageView imageviewControl;

  @NonNull
  public final ImageView imageviewCrown;

  @NonNull
  public final ImageView imageviewCrown2;

  /**
   * The view with this ID must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout newFeatureBadge;

  @NonNull
  public final TextView postageDate;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Only bind calls this, with every child argument already checked for null.
   */
  private ItemControlButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewControl, @NonNull TextView countBadge,
      @NonNull ImageView imageviewControl, @NonNull ImageView imageviewCrown,
      @NonNull ImageView imageviewCrown2, @NonNull LinearLayout newFeatureBadge,
      @NonNull TextView postageDate, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewControl = cardviewControl;
    this.countBadge = countBadge;
    this.imageviewControl = imageviewControl;
    this.imageviewCrown = imageviewCrown;
    this.imageviewCrown2 = imageviewCrown2;
    this.newFeatureBadge = newFeatureBadge;
    this.postageDate = postageDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the item itself; a non-null parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_control_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The eight lookups run in field order. Example: if imageview_crown exists but
    // imageview_crown_2 does not, id equals R.id.imageview_crown_2 at the break, so the message
    // names it. new_feature_badge, postage_date and textview_title are then never searched.
    missingId: {
      id = R.id.cardview_control;
      MaterialCardView cardviewControl = ViewBindings.findChildViewById(rootView, id);
      if (cardviewControl == null) {
        break missingId;
      }

      id = R.id.count_badge;
      TextView countBadge = ViewBindings.findChildViewById(rootView, id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.imageview_control;
      ImageView imageviewControl = ViewBindings.findChildViewById(rootView, id);
      if (imageviewControl == null) {
        break missingId;
      }

      id = R.id.imageview_crown;
      ImageView imageviewCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCrown == null) {
        break missingId;
      }

      id = R.id.imageview_crown_2;
      ImageView imageviewCrown2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCrown2 == null) {
        break missingId;
      }

      id = R.id.new_feature_badge;
      LinearLayout newFeatureBadge = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureBadge == null) {
        break missingId;
      }

      id = R.id.postage_date;
      TextView postageDate = ViewBindings.findChildViewById(rootView, id);
      if (postageDate == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemControlButtonBinding((ConstraintLayout) rootView, cardviewControl, countBadge,
          imageviewControl, imageviewCrown, imageviewCrown2, newFeatureBadge, postageDate,
          textviewTitle);
    }
    // Builds the message from the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
