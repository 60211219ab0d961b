/*
 * Holds typed references to the views of the email sign-up layout. These are the email field and
 * its TextInputLayout wrapper, two hint texts, the toolbar, the next button, two guidelines, a
 * scroll container and a progress animation. inflate builds the layout and defers to bind. bind
 * resolves ten children by ID and also exposes the root itself a second time as
 * signUpEmailRootLayout. A missing child makes bind throw before any instance exists, so every
 * public field of a constructed binding is non-null.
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

public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignUpNext;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText signUpEmail;

  /**
   * Refers to the same object that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout signUpEmailRootLayout;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbarSignUpFlow;

  @NonNull
  public final TextInputLayout viewSignUpEmail;

  /**
   * Reached only from bind, after all ten lookups succeeded and the root was cast.
   */
  private FragmentSignUpEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignUpNext, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText signUpEmail,
      @NonNull ConstraintLayout signUpEmailRootLayout, @NonNull TextView textviewDescriptionHint,
      @NonNull TextView textviewTitleHint, @NonNull Toolbar toolbarSignUpFlow,
      @NonNull TextInputLayout viewSignUpEmail) {
    this.rootView = rootView;
    this.buttonSignUpNext = buttonSignUpNext;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.signUpEmail = signUpEmail;
    this.signUpEmailRootLayout = signUpEmailRootLayout;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbarSignUpFlow = toolbarSignUpFlow;
    this.viewSignUpEmail = viewSignUpEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so the root gets layout params
    // suited to that parent. The explicit addView below keeps the return value the layout root.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // When a lookup returns null, the break leaves id holding that lookup's ID, and the code after
    // the block turns it into the exception message.
    missingId: {
      id = R.id.button_sign_up_next;
      MaterialButton buttonSignUpNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpNext == null) {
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

      id = R.id.sign_up_email;
      TextInputEditText signUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmail == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is needed. If the root is
      // not a ConstraintLayout, the cast throws ClassCastException before the remaining four
      // lookups run.
      ConstraintLayout signUpEmailRootLayout = (ConstraintLayout) rootView;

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

      // This is the last lookup. If it fails, the exception names view_sign_up_email even though
      // the nine earlier children were found.
      id = R.id.view_sign_up_email;
      TextInputLayout viewSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewSignUpEmail == null) {
        break missingId;
      }

      return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, buttonSignUpNext,
          guidelineEnd, guidelineStart, lottieProgressBar, nestedScrollView, signUpEmail,
          signUpEmailRootLayout, textviewDescriptionHint, textviewTitleHint, toolbarSignUpFlow,
          viewSignUpEmail);
    }
    // getResourceName gives the package-qualified name, so the thrown message reads as a resource
    // reference rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
