/*
 * Holds typed references to the ten required views of the social sign-in conflict layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by resource ID and builds the instance only when every lookup succeeds. Every field is
 * final and set once in the private constructor, so the references stay tied to the tree they were
 * found in.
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
import com.jalmevel.android.R;

public final class FragmentSignInSocialConflictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithFacebook;

  @NonNull
  public final MaterialButton continueWithGoogle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView signInConflictDesc;

  @NonNull
  public final TextView signInConflictTitle;

  @NonNull
  public final Toolbar toolbarSignUpFlow;

  @NonNull
  public final TextView viewUserEmail;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null.
   */
  private FragmentSignInSocialConflictBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueWithFacebook, @NonNull MaterialButton continueWithGoogle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView signInConflictDesc, @NonNull TextView signInConflictTitle,
      @NonNull Toolbar toolbarSignUpFlow, @NonNull TextView viewUserEmail) {
    this.rootView = rootView;
    this.continueWithFacebook = continueWithFacebook;
    this.continueWithGoogle = continueWithGoogle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.signInConflictDesc = signInConflictDesc;
    this.signInConflictTitle = signInConflictTitle;
    this.toolbarSignUpFlow = toolbarSignUpFlow;
    this.viewUserEmail = viewUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root has no parent-derived layout
   * params until the caller adds it to a container.
   */
  @NonNull
  public static FragmentSignInSocialConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSocialConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root that match the parent's type. Attaching is left to the addView below, so the value
    // returned here is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_social_conflict, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSocialConflictBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block gives all ten checks one shared exit, with id still holding the ID that
    // was just tried. Leaving the block without a break only happens through the return at its
    // end.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with guideline_end and toolbar_sign_up_flow both missing, the two
      // button lookups succeed, id becomes R.id.guideline_end, and the block exits there.
      id = R.id.continue_with_facebook;
      MaterialButton continueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebook == null) {
        break missingId;
      }

      id = R.id.continue_with_google;
      MaterialButton continueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogle == null) {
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

      id = R.id.sign_in_conflict_desc;
      TextView signInConflictDesc = ViewBindings.findChildViewById(rootView, id);
      if (signInConflictDesc == null) {
        break missingId;
      }

      id = R.id.sign_in_conflict_title;
      TextView signInConflictTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInConflictTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_sign_up_flow;
      Toolbar toolbarSignUpFlow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUpFlow == null) {
        break missingId;
      }

      id = R.id.view_user_email;
      TextView viewUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewUserEmail == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout. A root of any other
      // type throws ClassCastException here, after all child lookups have passed.
      return new FragmentSignInSocialConflictBinding((ConstraintLayout) rootView,
          continueWithFacebook, continueWithGoogle, guidelineEnd, guidelineStart, lottieProgressBar,
          nestedScrollView, signInConflictDesc, signInConflictTitle, toolbarSignUpFlow,
          viewUserEmail);
    }
    // Turns the numeric ID into its package-qualified resource name, so the message names the view
    // rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
