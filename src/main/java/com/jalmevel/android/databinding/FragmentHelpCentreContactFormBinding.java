/*
 * Binds the views of the fragment_help_centre_contact_form layout to typed final fields. These are
 * text inputs, their input layouts, buttons, guidelines and a Lottie animation view. The inflate
 * overloads create the tree and call bind, which runs eighteen id lookups in a fixed order and
 * builds the instance only if every lookup succeeds. The root is cast once for
 * contactFormMotionLayout and again for rootView, so both fields hold the same object. A missing
 * child ends binding with a NullPointerException naming the first absent id, so a returned
 * instance never has a null field.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentHelpCentreContactFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contactFormCloseButton;

  @NonNull
  public final View contactFormCloseButtonGraphics;

  @NonNull
  public final TextInputLayout contactFormEmail;

  @NonNull
  public final TextInputEditText contactFormInputEmail;

  @NonNull
  public final TextInputEditText contactFormInputMessage;

  @NonNull
  public final AppCompatAutoCompleteTextView contactFormInputReason;

  @NonNull
  public final TextInputLayout contactFormMessage;

  @NonNull
  public final ConstraintLayout contactFormMotionLayout;

  @NonNull
  public final TextInputLayout contactFormReason;

  @NonNull
  public final TextView contactFormReasonSuggestion;

  @NonNull
  public final MaterialButton contactFormSendButton;

  @NonNull
  public final AppCompatImageView contactFormSuccessImage;

  @NonNull
  public final AppCompatTextView contactFormSuccessMessage;

  @NonNull
  public final AppCompatTextView contactFormSuccessTitle;

  @NonNull
  public final TextView contactFormTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * Private, so bind is the only path to an instance and every field arrives already checked for
   * null.
   */
  private FragmentHelpCentreContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contactFormCloseButton, @NonNull View contactFormCloseButtonGraphics,
      @NonNull TextInputLayout contactFormEmail, @NonNull TextInputEditText contactFormInputEmail,
      @NonNull TextInputEditText contactFormInputMessage,
      @NonNull AppCompatAutoCompleteTextView contactFormInputReason,
      @NonNull TextInputLayout contactFormMessage, @NonNull ConstraintLayout contactFormMotionLayout,
      @NonNull TextInputLayout contactFormReason, @NonNull TextView contactFormReasonSuggestion,
      @NonNull MaterialButton contactFormSendButton,
      @NonNull AppCompatImageView contactFormSuccessImage,
      @NonNull AppCompatTextView contactFormSuccessMessage,
      @NonNull AppCompatTextView contactFormSuccessTitle, @NonNull TextView contactFormTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull LottieAnimationView lottieProgressBar) {
    this.rootView = rootView;
    this.contactFormCloseButton = contactFormCloseButton;
    this.contactFormCloseButtonGraphics = contactFormCloseButtonGraphics;
    this.contactFormEmail = contactFormEmail;
    this.contactFormInputEmail = contactFormInputEmail;
    this.contactFormInputMessage = contactFormInputMessage;
    this.contactFormInputReason = contactFormInputReason;
    this.contactFormMessage = contactFormMessage;
    this.contactFormMotionLayout = contactFormMotionLayout;
    this.contactFormReason = contactFormReason;
    this.contactFormReasonSuggestion = contactFormReasonSuggestion;
    this.contactFormSendButton = contactFormSendButton;
    this.contactFormSuccessImage = contactFormSuccessImage;
    this.contactFormSuccessMessage = contactFormSuccessMessage;
    this.contactFormSuccessTitle = contactFormSuccessTitle;
    this.contactFormTitle = contactFormTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.lottieProgressBar = lottieProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCentreContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCentreContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only lends layout params, then attaches the
    // root through addView when requested. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_help_centre_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing tree of this layout, so a view inflated elsewhere can be bound directly.
   * Each findChildViewById result is cast to the declared type when it is assigned.
   */
  @NonNull
  public static FragmentHelpCentreContactFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to the error below.
    int id;
    missingId: {
      // id is written before every lookup so that, after a break, it still holds the id of the
      // lookup that returned null.
      id = R.id.contact_form_close_button;
      View contactFormCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (contactFormCloseButton == null) {
        break missingId;
      }

      id = R.id.contact_form_close_button_graphics;
      View contactFormCloseButtonGraphics = ViewBindings.findChildViewById(rootView, id);
      if (contactFormCloseButtonGraphics == null) {
        break missingId;
      }

      id = R.id.contact_form_email;
      TextInputLayout contactFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactFormEmail == null) {
        break missingId;
      }

      id = R.id.contact_form_input_email;
      TextInputEditText contactFormInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactFormInputEmail == null) {
        break missingId;
      }

      id = R.id.contact_form_input_message;
      TextInputEditText contactFormInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactFormInputMessage == null) {
        break missingId;
      }

      id = R.id.contact_form_input_reason;
      AppCompatAutoCompleteTextView contactFormInputReason = ViewBindings.findChildViewById(rootView, id);
      if (contactFormInputReason == null) {
        break missingId;
      }

      id = R.id.contact_form_message;
      TextInputLayout contactFormMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactFormMessage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, instead of being searched for. id is not updated
      // because the root cannot be missing.
      ConstraintLayout contactFormMotionLayout = (ConstraintLayout) rootView;

      id = R.id.contact_form_reason;
      TextInputLayout contactFormReason = ViewBindings.findChildViewById(rootView, id);
      if (contactFormReason == null) {
        break missingId;
      }

      id = R.id.contact_form_reason_suggestion;
      TextView contactFormReasonSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (contactFormReasonSuggestion == null) {
        break missingId;
      }

      id = R.id.contact_form_send_button;
      MaterialButton contactFormSendButton = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSendButton == null) {
        break missingId;
      }

      id = R.id.contact_form_success_image;
      AppCompatImageView contactFormSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSuccessImage == null) {
        break missingId;
      }

      id = R.id.contact_form_success_message;
      AppCompatTextView contactFormSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSuccessMessage == null) {
        break missingId;
      }

      id = R.id.contact_form_success_title;
      AppCompatTextView contactFormSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactFormSuccessTitle == null) {
        break missingId;
      }

      id = R.id.contact_form_title;
      TextView contactFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactFormTitle == null) {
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

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The root is cast again to fill
      // rootView.
      return new FragmentHelpCentreContactFormBinding((ConstraintLayout) rootView,
          contactFormCloseButton, contactFormCloseButtonGraphics, contactFormEmail,
          contactFormInputEmail, contactFormInputMessage, contactFormInputReason,
          contactFormMessage, contactFormMotionLayout, contactFormReason,
          contactFormReasonSuggestion, contactFormSendButton, contactFormSuccessImage,
          contactFormSuccessMessage, contactFormSuccessTitle, contactFormTitle, guidelineEnd,
          guidelineStart, guidelineTop, lottieProgressBar);
    }
    // Maps the failing numeric id to its resource name. For example, if every view through
    // contact_form_send_button is present but contact_form_success_image is absent, id is left at
    // R.id.contact_form_success_image and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
