/*
 * Binds the loading layout's views to typed final fields. Both inflate methods delegate to bind,
 * which also accepts a root inflated elsewhere. bind resolves seven child IDs below the root and
 * throws, naming the first absent one; otherwise it passes them with the root to the private
 * constructor. The root appears both as getRoot's result and as rootProductFlowLoading.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class FragmentProductFlowLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ShimmerFrameLayout buttonLoading;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by ID; bind casts the root into it, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootProductFlowLoading;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentProductFlowLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ShimmerFrameLayout buttonLoading,
      @NonNull MaterialCardView cardView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootProductFlowLoading, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buttonLoading = buttonLoading;
    this.cardView = cardView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.rootProductFlowLoading = rootProductFlowLoading;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_flow_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFlowLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id is assigned before each search, so a break leaves it holding the ID not found. For
    // example, if the first five resolve but progress_bar does not, the sixth check breaks and the
    // message names progress_bar, with top_view never checked.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_loading;
      // The assignment types this view as ShimmerFrameLayout, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view message.
      ShimmerFrameLayout buttonLoading = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoading == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast rather than searched, since findChildViewById looks only below the root. It comes
      // after six checks and before top_view's, so a non-ConstraintLayout root throws
      // ClassCastException at that point.
      ConstraintLayout rootProductFlowLoading = (ConstraintLayout) rootView;

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentProductFlowLoadingBinding((ConstraintLayout) rootView, bottomView,
          buttonLoading, cardView, guidelineEnd, guidelineStart, progressBar,
          rootProductFlowLoading, topView);
    }
    // Reached only via a break; getResourceName gives the ID's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
