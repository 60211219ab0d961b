/*
 * Binds the fragment_sign_in layout: a toolbar, email and password fields each paired with a
 * TextInputLayout, a login button, a forgot-password text view and an animation view, all under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up all eight
 * children in a fixed order and builds the binding only if none is missing. As a result, every
 * field is set and none changes afterwards.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignInLogin;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * A separate view from viewSignInEmail. Entered text is read from this field, whereas the
   * TextInputLayout in viewSignInEmail is where that library displays hint and error text.
   */
  @NonNull
  public final TextInputEditText signInEmail;

  @NonNull
  public final TextInputEditText signInPassword;

  @NonNull
  public final TextView textviewForgotPassword;

  @NonNull
  public final Toolbar toolbarSignIn;

  /**
   * The TextInputLayout counterpart of signInEmail. bind requires both ids, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout viewSignInEmail;

  @NonNull
  public final TextInputLayout viewSignInPassword;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignInLogin, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull TextInputEditText signInEmail, @NonNull TextInputEditText signInPassword,
      @NonNull TextView textviewForgotPassword, @NonNull Toolbar toolbarSignIn,
      @NonNull TextInputLayout viewSignInEmail, @NonNull TextInputLayout viewSignInPassword) {
    this.rootView = rootView;
    this.buttonSignInLogin = buttonSignInLogin;
    this.lottieProgressBar = lottieProgressBar;
    this.signInEmail = signInEmail;
    this.signInPassword = signInPassword;
    this.textviewForgotPassword = textviewForgotPassword;
    this.toolbarSignIn = toolbarSignIn;
    this.viewSignInEmail = viewSignInEmail;
    this.viewSignInPassword = viewSignInPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and is used only for layout parameters. The
   * inflater itself never attaches; the root is added to parent by addView only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails, the break leaves id at that value,
    // and the code after the block turns it into a resource name for the exception message, such
    // as the name of R.id.toolbar_sign_in if the toolbar is missing. Lookups stop at the first
    // missing view, so only one name is ever reported.
    int id;
    missingId: {
      id = R.id.button_sign_in_login;
      MaterialButton buttonSignInLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignInLogin == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.sign_in_email;
      TextInputEditText signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_password;
      TextInputEditText signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.textview_forgot_password;
      TextView textviewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textviewForgotPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_sign_in;
      Toolbar toolbarSignIn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignIn == null) {
        break missingId;
      }

      id = R.id.view_sign_in_email;
      TextInputLayout viewSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInEmail == null) {
        break missingId;
      }

      id = R.id.view_sign_in_password;
      TextInputLayout viewSignInPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInPassword == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentSignInBinding((ConstraintLayout) rootView, buttonSignInLogin,
          lottieProgressBar, signInEmail, signInPassword, textviewForgotPassword, toolbarSignIn,
          viewSignInEmail, viewSignInPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
