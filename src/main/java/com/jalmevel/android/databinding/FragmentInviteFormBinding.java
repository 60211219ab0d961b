/*
 * Binds the fragment_invite_form layout. inflate builds the tree from that resource, and bind
 * finds twelve required children beneath a ConstraintLayout root. These are two TextInputLayout
 * containers, two TextInputEditText fields, a send button, an animation view, three text views and
 * three guidelines. The result is an immutable holder whose fields all point into that one tree.
 * If any child is absent, bind throws naming it and no holder is built.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

/**
 * Instances come only from bind, through the private constructor. Keep the constructor's parameter
 * order in step with the argument list at the end of bind. Several parameters share a type, so a
 * swap would still compile.
 */
public final class FragmentInviteFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * inputEmail and viewEmail are found by separate lookups, and nothing here checks that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputName;

  /**
   * Must be a LottieAnimationView or a subclass in the layout. Another view class with this ID
   * makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextView textviewInviteFormHint;

  @NonNull
  public final TextView textviewInviteFormSubtitle;

  @NonNull
  public final TextView textviewInviteFormTitle;

  @NonNull
  public final TextInputLayout viewEmail;

  @NonNull
  public final TextInputLayout viewName;

  private FragmentInviteFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSend, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputName,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull TextView textviewInviteFormHint,
      @NonNull TextView textviewInviteFormSubtitle, @NonNull TextView textviewInviteFormTitle,
      @NonNull TextInputLayout viewEmail, @NonNull TextInputLayout viewName) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.lottieProgressBar = lottieProgressBar;
    this.textviewInviteFormHint = textviewInviteFormHint;
    this.textviewInviteFormSubtitle = textviewInviteFormSubtitle;
    this.textviewInviteFormTitle = textviewInviteFormTitle;
    this.viewEmail = viewEmail;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs.
    // Attachment is done by hand below and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_invite_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order. The first failure breaks out with id still set to that ID, so if
    // view_email and view_name are both missing, view_email is reported.
    missingId: {
      id = R.id.button_send;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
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

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.textview_invite_form_hint;
      TextView textviewInviteFormHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteFormHint == null) {
        break missingId;
      }

      id = R.id.textview_invite_form_subtitle;
      TextView textviewInviteFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteFormSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_invite_form_title;
      TextView textviewInviteFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteFormTitle == null) {
        break missingId;
      }

      id = R.id.view_email;
      TextInputLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextInputLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded, so no field of the new binding is
      // null.
      return new FragmentInviteFormBinding((ConstraintLayout) rootView, buttonSend, guidelineEnd,
          guidelineStart, guidelineTop, inputEmail, inputName, lottieProgressBar,
          textviewInviteFormHint, textviewInviteFormSubtitle, textviewInviteFormTitle, viewEmail,
          viewName);
    }
    // getResourceName builds the full package:type/name string for the failed ID, giving a
    // readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
