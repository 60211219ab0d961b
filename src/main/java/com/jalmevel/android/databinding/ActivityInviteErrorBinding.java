/*
 * Binds the activity_invite_error layout, whose root ConstraintLayout holds two MaterialButtons,
 * three Guidelines, an ImageView and two TextViews. inflate creates the tree and hands its root to
 * bind, which finds each child by id and passes all of them to the private constructor; the fields
 * are final, so a binding keeps the same views for its whole life. A missing child makes bind
 * throw a NullPointerException naming that child's resource, so no binding is returned with a null
 * field.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityInviteErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonOpenAccount;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewInviteErrorIcon;

  @NonNull
  public final TextView textviewInviteErrorSubtitle;

  @NonNull
  public final TextView textviewInviteErrorTitle;

  private ActivityInviteErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonOpenAccount,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageviewInviteErrorIcon,
      @NonNull TextView textviewInviteErrorSubtitle, @NonNull TextView textviewInviteErrorTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonOpenAccount = buttonOpenAccount;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewInviteErrorIcon = imageviewInviteErrorIcon;
    this.textviewInviteErrorSubtitle = textviewInviteErrorSubtitle;
    this.textviewInviteErrorTitle = textviewInviteErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires; when
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_invite_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each null result breaks out with id set to the view being
    // sought; if the two buttons and guideline_end are found but guideline_start is not, the
    // thrown message carries the resource name of guideline_start. Guidelines are looked up like
    // any other child, so a layout without one makes bind fail.
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_open_account;
      MaterialButton buttonOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenAccount == null) {
        break missingId;
      }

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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_invite_error_icon;
      ImageView imageviewInviteErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInviteErrorIcon == null) {
        break missingId;
      }

      id = R.id.textview_invite_error_subtitle;
      TextView textviewInviteErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_invite_error_title;
      TextView textviewInviteErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteErrorTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException even after every child was found.
      return new ActivityInviteErrorBinding((ConstraintLayout) rootView, buttonContinue,
          buttonOpenAccount, guidelineEnd, guidelineStart, guidelineTop, imageviewInviteErrorIcon,
          textviewInviteErrorSubtitle, textviewInviteErrorTitle);
    }
    // getResourceName turns the id left from the failed lookup into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
