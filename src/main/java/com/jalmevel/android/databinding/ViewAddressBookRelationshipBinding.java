/*
 * Binds the view_address_book_relationship layout: a MaterialCardView root with an avatar card,
 * four ImageViews, an inner ConstraintLayout and a TextView. inflate creates the view tree and
 * passes its root to bind. bind resolves the seven children by id in declaration order and stops
 * at the first gap. Only when all seven are found does it cast the root and build the holder, so
 * any instance carries every field.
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

public final class ViewAddressBookRelationshipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is a child card found by its own id, separate from the outer MaterialCardView returned by
   * getRoot, although both have the same type.
   */
  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final ImageView imageConfetti;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ImageView imageviewPeople;

  /**
   * This is an inner ConstraintLayout looked up like the other children. It is not the root, which
   * is the card.
   */
  @NonNull
  public final ConstraintLayout relationshipMainContent;

  @NonNull
  public final TextView textviewAdd;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ViewAddressBookRelationshipBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardviewAvatar, @NonNull ImageView imageConfetti,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewAvatar,
      @NonNull ImageView imageviewPeople, @NonNull ConstraintLayout relationshipMainContent,
      @NonNull TextView textviewAdd) {
    this.rootView = rootView;
    this.cardviewAvatar = cardviewAvatar;
    this.imageConfetti = imageConfetti;
    this.imageviewArrow = imageviewArrow;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewPeople = imageviewPeople;
    this.relationshipMainContent = relationshipMainContent;
    this.textviewAdd = textviewAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBookRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attachment happens only through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_address_book_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookRelationshipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order cardview_avatar, image_confetti, imageview_arrow, imageview_avatar,
    // imageview_people, relationship_main_content, textview_add. If image_confetti is missing, the
    // later five are never searched.
    missingId: {
      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      id = R.id.image_confetti;
      ImageView imageConfetti = ViewBindings.findChildViewById(rootView, id);
      if (imageConfetti == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_people;
      ImageView imageviewPeople = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPeople == null) {
        break missingId;
      }

      id = R.id.relationship_main_content;
      ConstraintLayout relationshipMainContent = ViewBindings.findChildViewById(rootView, id);
      if (relationshipMainContent == null) {
        break missingId;
      }

      id = R.id.textview_add;
      TextView textviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdd == null) {
        break missingId;
      }

      // The cast is applied last. A root that is not a MaterialCardView fails with
      // ClassCastException only after all seven children were found.
      return new ViewAddressBookRelationshipBinding((MaterialCardView) rootView, cardviewAvatar,
          imageConfetti, imageviewArrow, imageviewAvatar, imageviewPeople, relationshipMainContent,
          textviewAdd);
    }
    // getResourceName turns the failing id into its resource name, so the exception shows a
    // readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
