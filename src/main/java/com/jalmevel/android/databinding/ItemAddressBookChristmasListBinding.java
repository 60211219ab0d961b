/*
 * Binds the item_address_book_christmas_list layout, whose root is a MaterialCardView, to typed
 * fields for its card container, avatar card, four guidelines, two images and two text views.
 * Inflate creates the layout and passes its root to bind. Bind looks up each required child in a
 * fixed order and either returns a complete holder or throws, naming the first id not found. The
 * root is exposed both through getRoot and as cardviewMain.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemAddressBookChristmasListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final MaterialCardView cardviewMain;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd1;

  @NonNull
  public final Guideline guidelineStart1;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final TextView textviewAddressBookName;

  @NonNull
  public final TextView tvRafText;

  /**
   * Reachable only through bind, so every field is set from a view already checked for null.
   */
  private ItemAddressBookChristmasListBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull MaterialCardView cardviewAvatar,
      @NonNull MaterialCardView cardviewMain, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd1, @NonNull Guideline guidelineStart1,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageviewAvatar, @NonNull ImageView ivFlower,
      @NonNull TextView textviewAddressBookName, @NonNull TextView tvRafText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardviewAvatar = cardviewAvatar;
    this.cardviewMain = cardviewMain;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd1 = guidelineEnd1;
    this.guidelineStart1 = guidelineStart1;
    this.guidelineTop = guidelineTop;
    this.imageviewAvatar = imageviewAvatar;
    this.ivFlower = ivFlower;
    this.textviewAddressBookName = textviewAddressBookName;
    this.tvRafText = tvRafText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookChristmasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no container turns the root's layout attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookChristmasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_book_christmas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookChristmasListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_container;
      // A null result jumps straight to the error path with id still naming this view.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      // The card in the cardview_main role is the root itself, so it is cast, not looked up; a
      // root of another class throws ClassCastException here, before the remaining lookups run.
      MaterialCardView cardviewMain = (MaterialCardView) rootView;

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end1;
      Guideline guidelineEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd1 == null) {
        break missingId;
      }

      id = R.id.guideline_start1;
      Guideline guidelineStart1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart1 == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.textview_address_book_name;
      TextView textviewAddressBookName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookName == null) {
        break missingId;
      }

      id = R.id.tv_raf_text;
      TextView tvRafText = ViewBindings.findChildViewById(rootView, id);
      if (tvRafText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and cardviewMain end up
      // as one object.
      return new ItemAddressBookChristmasListBinding((MaterialCardView) rootView, cardContainer,
          cardviewAvatar, cardviewMain, guidelineBottom, guidelineEnd1, guidelineStart1,
          guidelineTop, imageviewAvatar, ivFlower, textviewAddressBookName, tvRafText);
    }
    // If only iv_flower is absent, id still holds R.id.iv_flower, and the message ends with its
    // resource name in package:id/iv_flower form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
