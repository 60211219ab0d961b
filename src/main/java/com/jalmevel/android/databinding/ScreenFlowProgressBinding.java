/*
 * Gives typed access to the views of the screen_flow_progress layout: a message text, a second
 * text and a spinner. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the three children by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ScreenFlowProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting the root view rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView progressOneMoment;

  @NonNull
  public final ProgressBar progressSpinner;

  private ScreenFlowProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView progressMessage,
      @NonNull TextView progressOneMoment, @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressMessage = progressMessage;
    this.progressOneMoment = progressOneMoment;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFlowProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFlowProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The addView below does any
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_flow_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFlowProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout progressLayout = (ConstraintLayout) rootView;

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progress_one_moment;
      TextView progressOneMoment = ViewBindings.findChildViewById(rootView, id);
      if (progressOneMoment == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      return new ScreenFlowProgressBinding((ConstraintLayout) rootView, progressLayout,
          progressMessage, progressOneMoment, progressSpinner);
    }
    // id still holds the ID whose lookup returned null, for example the progress_spinner ID when
    // only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
