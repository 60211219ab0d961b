/*
 * Binds the three views of the view_progress_checkout layout, a title, a subtitle and a progress
 * bar, under a ConstraintLayout root. inflate builds the tree and delegates to bind, which checks
 * each id in turn and throws on the first one it cannot find.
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

public final class ViewProgressCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkoutProgressSubtitle;

  @NonNull
  public final TextView checkoutProgressTitle;

  @NonNull
  public final ProgressBar checkoutProgressbar;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ViewProgressCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkoutProgressSubtitle, @NonNull TextView checkoutProgressTitle,
      @NonNull ProgressBar checkoutProgressbar) {
    this.rootView = rootView;
    this.checkoutProgressSubtitle = checkoutProgressSubtitle;
    this.checkoutProgressTitle = checkoutProgressTitle;
    this.checkoutProgressbar = checkoutProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching happens
    // in the step below.
    View root = inflater.inflate(R.layout.view_progress_checkout, parent, false);
    // A null parent combined with true here throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on any missing view, with id still naming that view for the error
    // message below.
    missingId: {
      id = R.id.checkout_progress_subtitle;
      TextView checkoutProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.checkout_progress_title;
      TextView checkoutProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressTitle == null) {
        break missingId;
      }

      id = R.id.checkout_progressbar;
      ProgressBar checkoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressbar == null) {
        break missingId;
      }

      // Runs only if all three lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ViewProgressCheckoutBinding((ConstraintLayout) rootView,
          checkoutProgressSubtitle, checkoutProgressTitle, checkoutProgressbar);
    }
    // For example, a missing progress bar yields "Missing required view with ID: " followed by a
    // name ending in ":id/checkout_progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
