/*
 * Gives typed access to the birthday_reminder_success_dialog layout: a Lottie animation view,
 * title and message text, and a negative and a positive button. Callers inflate through either
 * inflate overload or pass an existing tree to bind, and both paths check all five children before
 * construction. getRoot and relativeLayout3 return the same root ConstraintLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class BirthdayReminderSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Animation view from the airbnb Lottie library; bind requires the layout to declare it with the
   * id birthdayAnimation, and it is the first child checked.
   */
  @NonNull
  public final LottieAnimationView birthdayAnimation;

  @NonNull
  public final TextView birthdayMessage;

  @NonNull
  public final TextView birthdayTitle;

  /**
   * bind looks up the negative button before the positive one, so if both are missing the error
   * names button_negative_dialog.
   */
  @NonNull
  public final MaterialButton buttonNegativeDialog;

  @NonNull
  public final MaterialButton buttonPositiveDialog;

  /**
   * Holds the root view, not a separate child, so changes made through it also affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  private BirthdayReminderSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView birthdayAnimation, @NonNull TextView birthdayMessage,
      @NonNull TextView birthdayTitle, @NonNull MaterialButton buttonNegativeDialog,
      @NonNull MaterialButton buttonPositiveDialog, @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.birthdayAnimation = birthdayAnimation;
    this.birthdayMessage = birthdayMessage;
    this.birthdayTitle = birthdayTitle;
    this.buttonNegativeDialog = buttonNegativeDialog;
    this.buttonPositiveDialog = buttonPositiveDialog;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayReminderSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayReminderSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout parameters here; attaching happens in the next step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.birthday_reminder_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayReminderSuccessDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.birthdayAnimation;
      LottieAnimationView birthdayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (birthdayAnimation == null) {
        break missingId;
      }

      id = R.id.birthdayMessage;
      TextView birthdayMessage = ViewBindings.findChildViewById(rootView, id);
      if (birthdayMessage == null) {
        break missingId;
      }

      id = R.id.birthdayTitle;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.button_negative_dialog;
      MaterialButton buttonNegativeDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeDialog == null) {
        break missingId;
      }

      id = R.id.button_positive_dialog;
      MaterialButton buttonPositiveDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveDialog == null) {
        break missingId;
      }

      // Reuses the root as this field; a non-ConstraintLayout root throws ClassCastException here,
      // before the binding exists.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      return new BirthdayReminderSuccessDialogBinding((ConstraintLayout) rootView,
          birthdayAnimation, birthdayMessage, birthdayTitle, buttonNegativeDialog,
          buttonPositiveDialog, relativeLayout3);
    }
    // The message joins a fixed prefix with the resolved resource name, so it shows which layout
    // id is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
