/*
 * Binds the item_relationship layout and keeps references to its card, delete button image, avatar
 * image, title text and two Lottie animation views. Inflate creates the view tree and forwards it
 * to bind. bind resolves each of the six children by id in a fixed order and constructs the holder
 * only when every one is present. A caller with an existing view can skip inflation and call bind
 * directly. The holder's fields are final, so the references stay tied to the view tree they were
 * bound from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewRelationship;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2;

  @NonNull
  public final TextView textviewTitle;

  private ItemRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewRelationship, @NonNull ImageView deleteButton,
      @NonNull ImageView imageviewAvatar, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimation2, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewRelationship = cardviewRelationship;
    this.deleteButton = deleteButton;
    this.imageviewAvatar = imageviewAvatar;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimation2 = lottieAnimation2;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params without adding the view
    // yet. The manual addView afterwards only runs when attachToParent is true and throws if the
    // parent is null.
    View root = inflater.inflate(R.layout.item_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block always leaves it at the
    // child that could not be found. The statements after the block rely on that to build the
    // error message.
    missingId: {
      id = R.id.cardview_relationship;
      MaterialCardView cardviewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRelationship == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      // The two animation views are separate children with ids lottie_animation and
      // lottie_animation2. Each needs its own lookup, and each must be a LottieAnimationView for
      // the assignment to succeed.
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_animation2;
      LottieAnimationView lottieAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation2 == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null. The ConstraintLayout cast on the
      // root throws ClassCastException if the layout root has another type.
      return new ItemRelationshipBinding((ConstraintLayout) rootView, cardviewRelationship,
          deleteButton, imageviewAvatar, lottieAnimation, lottieAnimation2, textviewTitle);
    }
    // Turning the id into its resource name gives an error such as one ending in delete_button
    // when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
