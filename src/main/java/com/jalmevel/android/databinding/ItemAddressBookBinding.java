/*
 * Holds typed references to every view with an id in the item_address_book layout, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. Bind finds each required child in a fixed order, wraps the included content layout
 * in its own binding and builds an immutable holder. If any child is absent, bind throws, naming
 * the first missing id. The root ConstraintLayout is shared by getRoot and the mainContainer
 * field.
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

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRelationship;

  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final MaterialCardView cardviewMain;

  @NonNull
  public final ConstraintLayout cardviewMainContent;

  @NonNull
  public final MaterialCardView cardviewSelection;

  @NonNull
  public final ConstraintLayout cellEditView;

  @NonNull
  public final ConstraintLayout cellMainView;

  /**
   * Binding for the included layout whose root carries the content id; that layout's own child
   * views are reached through this object, not through fields here.
   */
  @NonNull
  public final ViewCardviewAddressBookContentBinding content;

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
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textviewSelection;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRelationship, @NonNull MaterialCardView cardviewAvatar,
      @NonNull MaterialCardView cardviewMain, @NonNull ConstraintLayout cardviewMainContent,
      @NonNull MaterialCardView cardviewSelection, @NonNull ConstraintLayout cellEditView,
      @NonNull ConstraintLayout cellMainView, @NonNull ViewCardviewAddressBookContentBinding content,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMainEnd,
      @NonNull Guideline guidelineStart, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView imageviewAvatar, @NonNull ImageView imageviewAvatarProfilePicture,
      @NonNull ImageView imageviewSelection, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView textviewSelection, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardViewRelationship = cardViewRelationship;
    this.cardviewAvatar = cardviewAvatar;
    this.cardviewMain = cardviewMain;
    this.cardviewMainContent = cardviewMainContent;
    this.cardviewSelection = cardviewSelection;
    this.cellEditView = cellEditView;
    this.cellMainView = cellMainView;
    this.content = content;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineStart = guidelineStart;
    this.iconContainer = iconContainer;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarProfilePicture = imageviewAvatarProfilePicture;
    this.imageviewSelection = imageviewSelection;
    this.mainContainer = mainContainer;
    this.textviewSelection = textviewSelection;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent turn the root's layout attributes into layout
    // params; attachment is then done by addView only when asked, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns a partial binding: either every required view is found or an exception is
   * thrown.
   */
  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view_relationship;
      // Each lookup searches the root's descendants by id and yields null when the view is absent;
      // the order of these checks decides which id the exception reports.
      MaterialCardView cardViewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRelationship == null) {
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

      id = R.id.cell_edit_view;
      ConstraintLayout cellEditView = ViewBindings.findChildViewById(rootView, id);
      if (cellEditView == null) {
        break missingId;
      }

      id = R.id.cell_main_view;
      ConstraintLayout cellMainView = ViewBindings.findChildViewById(rootView, id);
      if (cellMainView == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a real view.
      ViewCardviewAddressBookContentBinding binding_content = ViewCardviewAddressBookContentBinding.bind(content);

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

      // The root itself serves as mainContainer, so it is cast rather than searched for among its
      // children; a root of another type fails here with ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.textview_selection;
      TextView textviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelection == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is handed over twice, once as the private rootView and once as mainContainer, so
      // both fields hold one object.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, cardViewRelationship,
          cardviewAvatar, cardviewMain, cardviewMainContent, cardviewSelection, cellEditView,
          cellMainView, binding_content, guidelineEnd, guidelineMainEnd, guidelineStart,
          iconContainer, imageviewAvatar, imageviewAvatarProfilePicture, imageviewSelection,
          mainContainer, textviewSelection, textviewTitle);
    }
    // getResourceName gives the full package:id/name form, so a missing cardview_avatar is
    // reported with a name ending in :id/cardview_avatar; if cardview_avatar and textview_title
    // were both missing, only cardview_avatar is named, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, the same
    // exception type bind uses for a null rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
