/*
 * Turns the cancellation bottom-sheet layout into one object with a typed reference to each named
 * view. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * finds eight required children by id, in a fixed order, and passes them with the root to the
 * private constructor. Callers then read the public fields and getRoot. bind either returns an
 * object with every field set or throws, so no field is ever null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Every field is final and set once, so a binding stays tied to the tree it was built from; a
 * freshly inflated tree needs a new binding.
 */
public final class FragmentCancellationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEndMembership;

  @NonNull
  public final MaterialButton buttonKeepMembership;

  @NonNull
  public final TextView cancellationDescription;

  @NonNull
  public final AppCompatImageView cancellationExitImage;

  @NonNull
  public final TextView cancellationTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progressbarCancellation;

  private FragmentCancellationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEndMembership, @NonNull MaterialButton buttonKeepMembership,
      @NonNull TextView cancellationDescription, @NonNull AppCompatImageView cancellationExitImage,
      @NonNull TextView cancellationTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar progressbarCancellation) {
    this.rootView = rootView;
    this.buttonEndMembership = buttonEndMembership;
    this.buttonKeepMembership = buttonKeepMembership;
    this.cancellationDescription = cancellationDescription;
    this.cancellationExitImage = cancellationExitImage;
    this.cancellationTitle = cancellationTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressbarCancellation = progressbarCancellation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply the root's layout params,
    // while the actual add is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_cancellation_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one missing.
    int id;
    // The check order decides which id is reported: if button_end_membership and
    // progressbar_cancellation are both absent, the message names button_end_membership.
    missingId: {
      id = R.id.button_end_membership;
      MaterialButton buttonEndMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndMembership == null) {
        break missingId;
      }

      id = R.id.button_keep_membership;
      MaterialButton buttonKeepMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepMembership == null) {
        break missingId;
      }

      id = R.id.cancellation_description;
      TextView cancellationDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDescription == null) {
        break missingId;
      }

      id = R.id.cancellation_exit_image;
      AppCompatImageView cancellationExitImage = ViewBindings.findChildViewById(rootView, id);
      if (cancellationExitImage == null) {
        break missingId;
      }

      id = R.id.cancellation_title;
      TextView cancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTitle == null) {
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

      id = R.id.progressbar_cancellation;
      ProgressBar progressbarCancellation = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCancellation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentCancellationBottomSheetBinding((ConstraintLayout) rootView,
          buttonEndMembership, buttonKeepMembership, cancellationDescription, cancellationExitImage,
          cancellationTitle, guidelineEnd, guidelineStart, progressbarCancellation);
    }
    // id still holds the id of the failed lookup, and getResourceName renders it as a
    // package:type/entry string such as one ending in id/guideline_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
