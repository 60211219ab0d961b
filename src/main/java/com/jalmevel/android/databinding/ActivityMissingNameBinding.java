/*
 * Binds R.layout.activity_missing_name, a screen whose fields include two text input pairs, two
 * constraint Groups, a scroll container, a progress animation with its label, a button and a
 * toolbar. Both inflate overloads end in bind, which looks up each required id under the root one
 * by one and only then calls the private constructor. The first lookup that returns null aborts
 * bind with an exception naming that id, so a returned binding always has every field set. getRoot
 * returns the root passed to bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

/**
 * A view binding class for the layout 'activity_missing_name.xml'.
 */
public final class ActivityMissingNameBinding implements ViewBinding {
  /**
   * Root layout as handed to bind; it is distinct from formContainer, which is a separate
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field and its TextInputLayout are looked up under separate ids, so the layout must
   * give each of them its own id.
   */
  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameContainer;

  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to the views it references,
   * letting callers toggle several widgets through one field.
   */
  @NonNull
  public final Group formGroup;

  @NonNull
  public final Group formProgressGroup;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final AppCompatTextView progressBarText;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityMissingNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameContainer,
      @NonNull ConstraintLayout formContainer, @NonNull Group formGroup,
      @NonNull Group formProgressGroup, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameContainer, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton next,
      @NonNull AppCompatTextView progressBarText, @NonNull TextView textviewDescriptionHint,
      @NonNull TextView textviewTitleHint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.firstNameContainer = firstNameContainer;
    this.formContainer = formContainer;
    this.formGroup = formGroup;
    this.formProgressGroup = formProgressGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lastName = lastName;
    this.lastNameContainer = lastNameContainer;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.progressBarText = progressBarText;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityMissingNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root instead of parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_missing_name, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must supply a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the view may already be in parent if bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMissingNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // break jumps straight to the lines after this block, skipping the constructor call.
    missingId: {
      // Lookups run in this order; e.g. with first_name present and form_group missing, id holds
      // R.id.form_group when the block is left.
      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_container;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_group;
      Group formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.form_progress_group;
      Group formProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (formProgressGroup == null) {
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

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_container;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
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

      // The button's field is called next, the same word as its id.
      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      AppCompatTextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityMissingNameBinding((ConstraintLayout) rootView, firstName,
          firstNameContainer, formContainer, formGroup, formProgressGroup, guidelineEnd,
          guidelineStart, lastName, lastNameContainer, lottieProgressBar, nestedScrollView, next,
          progressBarText, textviewDescriptionHint, textviewTitleHint, toolbar);
    }
    // Converts the integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
