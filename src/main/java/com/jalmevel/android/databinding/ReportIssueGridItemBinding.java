/*
 * Wraps one report_issue_grid_item view tree: a ConstraintLayout root with three ImageViews and a
 * TextView, held as final fields. inflate builds the tree and hands it to bind, the only place the
 * lookups run. bind checks addPic, addPicText, close_button and thumb in that order, and throws at
 * the first absent one instead of returning a partial binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ReportIssueGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final TextView addPicText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView thumb;

  private ReportIssueGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPic,
      @NonNull TextView addPicText, @NonNull ImageView closeButton, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.addPicText = addPicText;
    this.closeButton = closeButton;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIssueGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // addView runs only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.report_issue_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.addPicText;
      TextView addPicText = ViewBindings.findChildViewById(rootView, id);
      if (addPicText == null) {
        break missingId;
      }

      // The layout id is close_button while the field is closeButton, so renaming one side in the
      // layout means updating this lookup.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new ReportIssueGridItemBinding((ConstraintLayout) rootView, addPic, addPicText,
          closeButton, thumb);
    }
    // Example: if addPic is found but addPicText is not, id still holds R.id.addPicText, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
