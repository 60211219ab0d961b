/*
 * Binds the activity_about layout to typed fields for three text rows, three dividers, a toolbar,
 * a toolbar title and a version text view. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds the binding only when all nine are found, so a layout
 * lacking any of them fails at bind time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonQuestionsRow;

  @NonNull
  public final TextView contactUsRow;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView rateUsRow;

  @NonNull
  public final Toolbar toolbarAbout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView versionTextView;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonQuestionsRow, @NonNull TextView contactUsRow,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView rateUsRow, @NonNull Toolbar toolbarAbout, @NonNull TextView toolbarTitle,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.commonQuestionsRow = commonQuestionsRow;
    this.contactUsRow = contactUsRow;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.rateUsRow = rateUsRow;
    this.toolbarAbout = toolbarAbout;
    this.toolbarTitle = toolbarTitle;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, and attaching is then done by hand. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Labeled block: each lookup that returns null breaks out while id still holds the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.common_questions_row;
      // findChildViewById searches the root's child views for the id and returns null when none
      // has it.
      TextView commonQuestionsRow = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionsRow == null) {
        break missingId;
      }

      id = R.id.contact_us_row;
      TextView contactUsRow = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRow == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rate_us_row;
      TextView rateUsRow = ViewBindings.findChildViewById(rootView, id);
      if (rateUsRow == null) {
        break missingId;
      }

      id = R.id.toolbar_about;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another view type.
      return new ActivityAboutBinding((ConstraintLayout) rootView, commonQuestionsRow,
          contactUsRow, divider1, divider2, divider3, rateUsRow, toolbarAbout, toolbarTitle,
          versionTextView);
    }
    // getResourceName gives the full name, such as com.jalmevel.android:id/contact_us_row when
    // that row is absent, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
