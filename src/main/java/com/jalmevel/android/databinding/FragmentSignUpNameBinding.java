/*
 * Holds typed references to the views of the name sign-up layout. These include separate
 * first-name and last-name fields, each with its TextInputLayout wrapper, and a nested
 * ConstraintLayout form container. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up thirteen children by ID in a fixed order and builds the binding only when
 * all of them are present. The root is reachable only through getRoot, while formContainer is a
 * distinct child found by its own ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentSignUpNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignUpNameNext;

  /**
   * Unlike the root, this ConstraintLayout is found by ID, so a layout without form_container
   * makes bind throw.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText signUpFirstName;

  @NonNull
  public final TextInputEditText signUpLastName;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbarSignUpFlow;

  @NonNull
  public final TextInputLayout viewSignUpFirstName;

  @NonNull
  public final TextInputLayout viewSignUpLastName;

  /**
   * Reached only from bind after every view was found, so each field holds a non-null view from
   * the same tree.
   */
  private FragmentSignUpNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignUpNameNext, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextInputEditText signUpFirstName, @NonNull TextInputEditText signUpLastName,
      @NonNull TextView textviewDescriptionHint, @NonNull TextView textviewTitleHint,
      @NonNull Toolbar toolbarSignUpFlow, @NonNull TextInputLayout viewSignUpFirstName,
      @NonNull TextInputLayout viewSignUpLastName) {
    this.rootView = rootView;
    this.buttonSignUpNameNext = buttonSignUpNameNext;
    this.formContainer = formContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.signUpFirstName = signUpFirstName;
    this.signUpLastName = signUpLastName;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbarSignUpFlow = toolbarSignUpFlow;
    this.viewSignUpFirstName = viewSignUpFirstName;
    this.viewSignUpLastName = viewSignUpLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent-derived layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. When attachToParent is true, the addView below
    // attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block gives all thirteen checks one exit. On a break, id still names the lookup
    // that failed, and the code after the block uses it to build the exception message.
    missingId: {
      id = R.id.button_sign_up_name_next;
      MaterialButton buttonSignUpNameNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpNameNext == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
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

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_first_name;
      TextInputEditText signUpFirstName = ViewBindings.findChildViewById(rootView, id);
      if (signUpFirstName == null) {
        break missingId;
      }

      // Suppose this field is absent while everything above it is present. Then the seven earlier
      // lookups succeed, the exception names sign_up_last_name, and the five lookups after it are
      // never tried.
      id = R.id.sign_up_last_name;
      TextInputEditText signUpLastName = ViewBindings.findChildViewById(rootView, id);
      if (signUpLastName == null) {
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

      id = R.id.view_sign_up_first_name;
      TextInputLayout viewSignUpFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewSignUpFirstName == null) {
        break missingId;
      }

      id = R.id.view_sign_up_last_name;
      TextInputLayout viewSignUpLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewSignUpLastName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore shows up as ClassCastException rather than as the missing-view message.
      return new FragmentSignUpNameBinding((ConstraintLayout) rootView, buttonSignUpNameNext,
          formContainer, guidelineEnd, guidelineStart, lottieProgressBar, nestedScrollView,
          signUpFirstName, signUpLastName, textviewDescriptionHint, textviewTitleHint,
          toolbarSignUpFlow, viewSignUpFirstName, viewSignUpLastName);
    }
    // The ID is resolved to its full resource name through the root's resources, then appended to
    // the fixed prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
