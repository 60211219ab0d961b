/*
 * Holds direct references to the views of the item_events_calendar layout, so callers can reach
 * its cards, avatar images, guidelines and text fields without looking them up again. Both inflate
 * methods inflate that layout and end in bind, and a caller with an already inflated view can call
 * bind directly. bind resolves each child by id in a fixed order and passes all of them to the
 * private constructor, so every field of a finished binding is non-null. If any child is absent,
 * bind throws instead of returning a partial binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemEventsCalendarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and mainContainer holds
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDueSoon;

  @NonNull
  public final MaterialCardView cardViewSent;

  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final MaterialCardView cardviewMain;

  @NonNull
  public final ConstraintLayout cardviewMainContent;

  @NonNull
  public final MaterialCardView cardviewSelection;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ImageView imageviewAvatarProfilePicture;

  @NonNull
  public final ImageView imageviewSelection;

  @NonNull
  public final ImageView ivBg;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textviewCardDueSoon;

  @NonNull
  public final TextView textviewCardSent;

  @NonNull
  public final TextView textviewSelection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling this.
   */
  private ItemEventsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDueSoon, @NonNull MaterialCardView cardViewSent,
      @NonNull MaterialCardView cardviewAvatar, @NonNull MaterialCardView cardviewMain,
      @NonNull ConstraintLayout cardviewMainContent, @NonNull MaterialCardView cardviewSelection,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineStart, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView imageviewAvatar, @NonNull ImageView imageviewAvatarProfilePicture,
      @NonNull ImageView imageviewSelection, @NonNull ImageView ivBg,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView textviewCardDueSoon,
      @NonNull TextView textviewCardSent, @NonNull TextView textviewSelection,
      @NonNull TextView tvDate, @NonNull TextView tvEvent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardViewDueSoon = cardViewDueSoon;
    this.cardViewSent = cardViewSent;
    this.cardviewAvatar = cardviewAvatar;
    this.cardviewMain = cardviewMain;
    this.cardviewMainContent = cardviewMainContent;
    this.cardviewSelection = cardviewSelection;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineStart = guidelineStart;
    this.iconContainer = iconContainer;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarProfilePicture = imageviewAvatarProfilePicture;
    this.imageviewSelection = imageviewSelection;
    this.ivBg = ivBg;
    this.mainContainer = mainContainer;
    this.textviewCardDueSoon = textviewCardDueSoon;
    this.textviewCardSent = textviewCardSent;
    this.textviewSelection = textviewSelection;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvName = tvName;
  }

  /**
   * Returns the outer ConstraintLayout, the view a caller places in its parent; every public field
   * refers to this view or a view beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build the root's layout
   * parameters from and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand below, so parent
   * alone only supplies layout parameters. With attachToParent true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_events_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, root stays added to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Takes the root of an inflated item_events_calendar layout; that root must be a
   * ConstraintLayout, because it is cast twice below.
   */
  @NonNull
  public static ItemEventsCalendarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one; for example, if both card_view_sent and tv_name are absent, bind stops at
      // card_view_sent and never checks tv_name.
      id = R.id.card_view_due_soon;
      MaterialCardView cardViewDueSoon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDueSoon == null) {
        break missingId;
      }

      id = R.id.card_view_sent;
      MaterialCardView cardViewSent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSent == null) {
        break missingId;
      }

      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      id = R.id.cardview_main;
      MaterialCardView cardviewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMain == null) {
        break missingId;
      }

      id = R.id.cardview_main_content;
      ConstraintLayout cardviewMainContent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMainContent == null) {
        break missingId;
      }

      id = R.id.cardview_selection;
      MaterialCardView cardviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSelection == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_profile_picture;
      ImageView imageviewAvatarProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatarProfilePicture == null) {
        break missingId;
      }

      id = R.id.imageview_selection;
      ImageView imageviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelection == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById searches only the
      // root's children and their subtrees, never the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the fourteen lookups above have
      // passed.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.textview_card_due_soon;
      TextView textviewCardDueSoon = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardDueSoon == null) {
        break missingId;
      }

      id = R.id.textview_card_sent;
      TextView textviewCardSent = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardSent == null) {
        break missingId;
      }

      id = R.id.textview_selection;
      TextView textviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelection == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups succeeded; the root goes in twice, once as
      // rootView and once as mainContainer.
      return new ItemEventsCalendarBinding((ConstraintLayout) rootView, cardViewDueSoon,
          cardViewSent, cardviewAvatar, cardviewMain, cardviewMainContent, cardviewSelection,
          guidelineEnd, guidelineMainEnd, guidelineStart, iconContainer, imageviewAvatar,
          imageviewAvatarProfilePicture, imageviewSelection, ivBg, mainContainer,
          textviewCardDueSoon, textviewCardSent, textviewSelection, tvDate, tvEvent, tvName);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message says which view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
