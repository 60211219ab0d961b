/*
 * Binds the fragment_report_error layout, exposing its back image button and report button.
 * inflate creates the tree, and bind looks up back_btn and then report_btn. bind builds the
 * binding if both exist and otherwise throws with the missing id's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentReportErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final MaterialButton reportBtn;

  /**
   * Private, so both button fields have passed bind's checks.
   */
  private FragmentReportErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull MaterialButton reportBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only informing layout params. addView below needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportErrorBinding bind(@NonNull View rootView) {
    // Keeps the last id tried. If back_btn is missing, the message names it even when report_btn
    // is missing too.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.report_btn;
      MaterialButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReportErrorBinding((ConstraintLayout) rootView, backBtn, reportBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
