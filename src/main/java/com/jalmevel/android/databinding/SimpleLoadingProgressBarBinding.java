/*
 * Binds the two views of the simple loading layout, a ProgressBar and a TextView, to typed fields.
 * inflate builds R.layout.simple_loading_progress_bar. bind, which ShipmentSummaryScreenBinding
 * also calls directly on its nested copy of this layout, checks both ids before constructing.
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

public final class SimpleLoadingProgressBarBinding implements ViewBinding {
  /**
   * The root cast in bind. A root that is not a ConstraintLayout fails at that cast only after
   * both lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingSimple;

  @NonNull
  public final TextView tvProgressBarText;

  private SimpleLoadingProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingSimple, @NonNull TextView tvProgressBarText) {
    this.rootView = rootView;
    this.pbLoadingSimple = pbLoadingSimple;
    this.tvProgressBarText = tvProgressBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned and bound. Passing
    // attachToParent true with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.simple_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pb_loading_simple is checked first, so if both ids are absent the message names it.
   */
  @NonNull
  public static SimpleLoadingProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.pb_loading_simple;
      ProgressBar pbLoadingSimple = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSimple == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar_text;
      TextView tvProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBarText == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new SimpleLoadingProgressBarBinding((ConstraintLayout) rootView, pbLoadingSimple,
          tvProgressBarText);
    }
    // id holds whichever lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
