/*
 * Binds the twelve required child views of the fragment_edit_form layout into typed, non-null
 * fields: two buttons, three guidelines, three TextInputEditTexts, three TextInputLayouts and a
 * Lottie progress animation. Both inflate overloads build the layout and pass its root to bind.
 * bind searches for each id in turn and constructs the binding only when every one is found. The
 * first missing id ends the search and is named in a NullPointerException.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentEditFormBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Each TextInputEditText is bound on its own, apart from the TextInputLayouts below. The lookup
   * searches the whole subtree, so a view nested inside another layout is still found.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputStatus;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextInputLayout viewEmail;

  @NonNull
  public final TextInputLayout viewName;

  @NonNull
  public final TextInputLayout viewStatus;

  /**
   * Private, so only bind creates instances, and it does so after all twelve views are found. The
   * fields are set once here.
   */
  private FragmentEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputStatus,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull TextInputLayout viewEmail,
      @NonNull TextInputLayout viewName, @NonNull TextInputLayout viewStatus) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputStatus = inputStatus;
    this.lottieProgressBar = lottieProgressBar;
    this.viewEmail = viewEmail;
    this.viewName = viewName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params and is not attached.
   */
  @NonNull
  public static FragmentEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so root stays the inflated layout that bind must search.
    // When LayoutInflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_edit_form, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the twelve required ids.
   */
  @NonNull
  public static FragmentEditFormBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_first;
      // The generic findChildViewById casts the result on assignment, so a view with this id but a
      // different type throws ClassCastException instead of returning null.
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        // For example, if every view except view_status is present, all eleven earlier lookups
        // succeed first. id is then left as R.id.view_status, and that name is reported.
        break missingId;
      }

      id = R.id.button_second;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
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

      id = R.id.input_status;
      TextInputEditText inputStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputStatus == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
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

      id = R.id.view_status;
      TextInputLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found. A root
      // of another type therefore fails with ClassCastException, not with a missing-id error.
      return new FragmentEditFormBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          guidelineEnd, guidelineStart, guidelineTop, inputEmail, inputName, inputStatus,
          lottieProgressBar, viewEmail, viewName, viewStatus);
    }
    // getResourceName converts the id into its package:type/name form for the message. It throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
