/*
 * Holds references to the views of item_family_account. Its root is a MaterialCardView holding an
 * icon, an arrow, title, subtitle and add-invite texts, two guidelines and a LinearLayout for
 * invitee data. The inflate methods create the layout and defer to bind. bind looks up the eight
 * children by id, casts the root to MaterialCardView and builds the binding through the private
 * constructor. Any absent child stops bind with an exception that names the missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemFamilyAccountBinding implements ViewBinding {
  /**
   * The card itself is the root, so getRoot hands back a MaterialCardView rather than a plain
   * layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final TextView textviewAddInvite;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final LinearLayout viewInviteeData;

  /**
   * Private; bind is the only caller and supplies nothing but non-null views.
   */
  private ItemFamilyAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewIcon,
      @NonNull TextView textviewAddInvite, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle, @NonNull LinearLayout viewInviteeData) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewArrow = imageviewArrow;
    this.imageviewIcon = imageviewIcon;
    this.textviewAddInvite = textviewAddInvite;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
    this.viewInviteeData = viewInviteeData;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout parameters are applied to
    // the card.
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root by hand afterwards; when attachToParent is
   * true, parent must be non-null for that addView call.
   */
  @NonNull
  public static ItemFamilyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach, so a failed bind leaves the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Checked in this order, so if guideline_end and view_invitee_data are both absent, the
      // message names guideline_end.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textview_add_invite;
      TextView textviewAddInvite = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddInvite == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view_invitee_data;
      // The result type comes from the assignment, so a view with this id that is not a
      // LinearLayout fails with ClassCastException here, not with the missing-view exception.
      LinearLayout viewInviteeData = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteeData == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after every lookup succeeds, so a wrong root
      // type shows up last.
      return new ItemFamilyAccountBinding((MaterialCardView) rootView, guidelineEnd,
          guidelineStart, imageviewArrow, imageviewIcon, textviewAddInvite, textviewSubtitle,
          textviewTitle, viewInviteeData);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
