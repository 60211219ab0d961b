/*
 * Binds the activity_change_email layout to two TextInputEditText fields, two TextInputLayout
 * views, a LottieAnimationView, two TextViews and a MaterialButton. The inflate overloads lead to
 * bind, which looks up all eight children by id in the order the constructor takes them. It
 * returns the binding only once every one is found; the first id not found aborts with a
 * NullPointerException naming it.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewEmail;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final MaterialButton tvUpdateEmail;

  @NonNull
  public final TextInputLayout viewCurrentPassword;

  @NonNull
  public final TextInputLayout viewNewEmail;

  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCurrentPassword, @NonNull TextInputEditText etNewEmail,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull TextView tvCurrentEmail,
      @NonNull TextView tvErrorMessage, @NonNull MaterialButton tvUpdateEmail,
      @NonNull TextInputLayout viewCurrentPassword, @NonNull TextInputLayout viewNewEmail) {
    this.rootView = rootView;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewEmail = etNewEmail;
    this.lottieProgressBar = lottieProgressBar;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvErrorMessage = tvErrorMessage;
    this.tvUpdateEmail = tvUpdateEmail;
    this.viewCurrentPassword = viewCurrentPassword;
    this.viewNewEmail = viewNewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Each failed lookup breaks out here with id naming that view. Lookups run top to bottom, so
    // if both et_current_password and et_new_email are absent, the error names
    // et_current_password.
    missingId: {
      id = R.id.et_current_password;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_email;
      TextInputEditText etNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewEmail == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_email;
      TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_email;
      // Declared as MaterialButton, so the view with id tv_update_email must be that type or a
      // subclass; the generic return of findChildViewById makes a mismatch throw
      // ClassCastException here.
      MaterialButton tvUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEmail == null) {
        break missingId;
      }

      id = R.id.view_current_password;
      TextInputLayout viewCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPassword == null) {
        break missingId;
      }

      id = R.id.view_new_email;
      TextInputLayout viewNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewNewEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, etCurrentPassword, etNewEmail,
          lottieProgressBar, tvCurrentEmail, tvErrorMessage, tvUpdateEmail, viewCurrentPassword,
          viewNewEmail);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // com.jalmevel.android:id/tv_error_message when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
