/*
 * Gives typed access to the views of the fragment_sign_up_password layout. The inflate methods
 * inflate that layout and hand its root to bind, while bind alone serves a view tree inflated
 * elsewhere, so both paths end in the same lookups. bind resolves nine required children by id and
 * builds an instance only when all of them are found; otherwise it throws with the resource name
 * of the first one missing. An instance keeps only final references, and getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentSignUpPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignUpPasswordNext;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText signUpPassword;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbarSignUpFlow;

  @NonNull
  public final TextInputLayout viewSignUpPassword;

  /**
   * Private, so bind is the only way to get an instance; references are stored unchecked because
   * bind has already rejected every null.
   */
  private FragmentSignUpPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignUpPasswordNext, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextInputEditText signUpPassword, @NonNull TextView textviewDescriptionHint,
      @NonNull TextView textviewTitleHint, @NonNull Toolbar toolbarSignUpFlow,
      @NonNull TextInputLayout viewSignUpPassword) {
    this.rootView = rootView;
    this.buttonSignUpPasswordNext = buttonSignUpPasswordNext;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nestedScrollView = nestedScrollView;
    this.signUpPassword = signUpPassword;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbarSignUpFlow = toolbarSignUpFlow;
    this.viewSignUpPassword = viewSignUpPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sign_up_password, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the code
    // after the block knows which view was absent; success returns from inside.
    missingId: {
      id = R.id.button_sign_up_password_next;
      // findChildViewById searches rootView's descendants for the id, and the result is cast to
      // the variable's type at assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      MaterialButton buttonSignUpPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpPasswordNext == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_password;
      TextInputEditText signUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpPassword == null) {
        break missingId;
      }

      id = R.id.textview_description_hint;
      TextView textviewDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionHint == null) {
        break missingId;
      }

      id = R.id.textview_title_hint;
      TextView textviewTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleHint == null) {
        break missingId;
      }

      id = R.id.toolbar_sign_up_flow;
      Toolbar toolbarSignUpFlow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUpFlow == null) {
        break missingId;
      }

      id = R.id.view_sign_up_password;
      TextInputLayout viewSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewSignUpPassword == null) {
        break missingId;
      }

      // The root is cast as well, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new FragmentSignUpPasswordBinding((ConstraintLayout) rootView,
          buttonSignUpPasswordNext, guidelineEnd, guidelineStart, nestedScrollView,
          signUpPassword, textviewDescriptionHint, textviewTitleHint, toolbarSignUpFlow,
          viewSignUpPassword);
    }
    // Turns the numeric id into its full resource name, so a missing password field is reported by
    // the name of R.id.sign_up_password rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
