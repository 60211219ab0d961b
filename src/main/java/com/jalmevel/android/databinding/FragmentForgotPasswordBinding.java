/*
 * Binds the fragment_forgot_password layout: a button, a TextInputEditText, a Lottie animation
 * view, a Toolbar and a TextInputLayout under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind, which looks up each view by ID in field order and passes all five to the
 * private constructor once none is missing. The fields are final and non-null after construction;
 * a missing ID instead ends in a NullPointerException naming it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  /**
   * Found by its own ID rather than through viewForgotPasswordEmail; both views are required
   * independently.
   */
  @NonNull
  public final TextInputEditText forgotPasswordEmail;

  @NonNull
  public final LottieAnimationView lottieProgressBarForgotPass;

  @NonNull
  public final Toolbar toolbarForgotPassword;

  @NonNull
  public final TextInputLayout viewForgotPasswordEmail;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonForgotPassword, @NonNull TextInputEditText forgotPasswordEmail,
      @NonNull LottieAnimationView lottieProgressBarForgotPass,
      @NonNull Toolbar toolbarForgotPassword, @NonNull TextInputLayout viewForgotPasswordEmail) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.lottieProgressBarForgotPass = lottieProgressBarForgotPass;
    this.toolbarForgotPassword = toolbarForgotPassword;
    this.viewForgotPasswordEmail = viewForgotPasswordEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below attaches it once, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_forgot_password, forgot_password_email,
    // lottie_progress_bar_forgot_pass, toolbar_forgot_password, view_forgot_password_email, and
    // the first one absent is reported. If the Lottie view and the toolbar are both absent,
    // lottie_progress_bar_forgot_pass is named and the toolbar is never searched.
    missingId: {
      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_email;
      // The variable's declared type drives the generic lookup, so a view with this ID but another
      // class throws ClassCastException rather than the missing-ID exception.
      TextInputEditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar_forgot_pass;
      LottieAnimationView lottieProgressBarForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBarForgotPass == null) {
        break missingId;
      }

      id = R.id.toolbar_forgot_password;
      Toolbar toolbarForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgotPassword == null) {
        break missingId;
      }

      id = R.id.view_forgot_password_email;
      TextInputLayout viewForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPasswordEmail == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonForgotPassword,
          forgotPasswordEmail, lottieProgressBarForgotPass, toolbarForgotPassword,
          viewForgotPasswordEmail);
    }
    // Only reachable by a break, so id holds the ID of the last lookup, which returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
