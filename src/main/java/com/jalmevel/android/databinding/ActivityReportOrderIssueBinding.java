/*
 * Holds typed references to the views of the activity_report_order_issue layout, among them a
 * Lottie animation view, a grid RecyclerView, a send button and an appcompat toolbar with its
 * title. inflate builds the view tree and passes its root to bind. bind looks up eight child ids
 * in a fixed order and throws a NullPointerException naming the first one absent. Only when all
 * eight are present does bind construct the binding, casting the root to ConstraintLayout, which
 * getRoot then returns.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityReportOrderIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView picsGrid;

  @NonNull
  public final ImageView reportIssueBadge;

  @NonNull
  public final TextView reportIssueDescription;

  @NonNull
  public final MaterialButton reportIssueSend;

  /**
   * Typed as View, so any widget under this id is accepted without a cast.
   */
  @NonNull
  public final View reportIssueSeparatorLine;

  @NonNull
  public final Toolbar reportIssueToolbar;

  @NonNull
  public final TextView reportIssueToolbarTitle;

  private ActivityReportOrderIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull RecyclerView picsGrid,
      @NonNull ImageView reportIssueBadge, @NonNull TextView reportIssueDescription,
      @NonNull MaterialButton reportIssueSend, @NonNull View reportIssueSeparatorLine,
      @NonNull Toolbar reportIssueToolbar, @NonNull TextView reportIssueToolbarTitle) {
    this.rootView = rootView;
    this.lottieProgressBar = lottieProgressBar;
    this.picsGrid = picsGrid;
    this.reportIssueBadge = reportIssueBadge;
    this.reportIssueDescription = reportIssueDescription;
    this.reportIssueSend = reportIssueSend;
    this.reportIssueSeparatorLine = reportIssueSeparatorLine;
    this.reportIssueToolbar = reportIssueToolbar;
    this.reportIssueToolbarTitle = reportIssueToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOrderIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOrderIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, so bind can search beneath
    // it.
    View root = inflater.inflate(R.layout.activity_report_order_issue, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOrderIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.lottie_progress_bar;
      // A view of another type under this id throws ClassCastException at this assignment rather
      // than taking the missingId path; the same holds for every typed lookup below.
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.picsGrid;
      RecyclerView picsGrid = ViewBindings.findChildViewById(rootView, id);
      if (picsGrid == null) {
        break missingId;
      }

      id = R.id.report_issue_badge;
      ImageView reportIssueBadge = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueBadge == null) {
        break missingId;
      }

      id = R.id.report_issue_description;
      TextView reportIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueDescription == null) {
        break missingId;
      }

      id = R.id.report_issue_send;
      MaterialButton reportIssueSend = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSend == null) {
        break missingId;
      }

      id = R.id.report_issue_separator_line;
      View reportIssueSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSeparatorLine == null) {
        break missingId;
      }

      id = R.id.report_issue_toolbar;
      Toolbar reportIssueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueToolbar == null) {
        break missingId;
      }

      id = R.id.report_issue_toolbar_title;
      TextView reportIssueToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueToolbarTitle == null) {
        break missingId;
      }

      // All eight references are non-null here; the root cast is the last point that can fail,
      // with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityReportOrderIssueBinding((ConstraintLayout) rootView, lottieProgressBar,
          picsGrid, reportIssueBadge, reportIssueDescription, reportIssueSend,
          reportIssueSeparatorLine, reportIssueToolbar, reportIssueToolbarTitle);
    }
    // For example, if report_issue_send is absent, the four lookups before it succeed, id is left
    // at report_issue_send, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
