/*
 * Gathers the screen_gc_preview_card views into one object of final fields: a FoldingLayout root
 * with a ConstraintLayout flap, an ImageView frontOfGC and a GreetingCardInsideScreen insideOfGC.
 * inflate builds the layout and defers to bind. bind checks flap, frontOfGC and insideOfGC in that
 * order and stops at the first missing one with a NullPointerException naming its id. Both
 * rootView and foldingLayout hold the root itself.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.views.FoldingLayout;

@SuppressWarnings("NullableProblems")
public final class ScreenGcPreviewCardBinding implements ViewBinding {
  @NonNull
  private final FoldingLayout rootView;

  @NonNull
  public final ConstraintLayout flap;

  @NonNull
  public final FoldingLayout foldingLayout;

  @NonNull
  public final ImageView frontOfGC;

  @NonNull
  public final GreetingCardInsideScreen insideOfGC;

  private ScreenGcPreviewCardBinding(@NonNull FoldingLayout rootView,
      @NonNull ConstraintLayout flap, @NonNull FoldingLayout foldingLayout,
      @NonNull ImageView frontOfGC, @NonNull GreetingCardInsideScreen insideOfGC) {
    this.rootView = rootView;
    this.flap = flap;
    this.foldingLayout = foldingLayout;
    this.frontOfGC = frontOfGC;
    this.insideOfGC = insideOfGC;
  }

  @Override
  @NonNull
  public FoldingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGcPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGcPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from it, while the
    // attachToParent check decides whether addView runs.
    View root = inflater.inflate(R.layout.screen_gc_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGcPreviewCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flap;
      // findViewById searches the root and its descendants, and the assignment casts the result,
      // so a view of another class under this id throws ClassCastException rather than being
      // reported missing.
      ConstraintLayout flap = rootView.findViewById(id);
      if (flap == null) {
        break missingId;
      }

      // The root is reused as foldingLayout, not searched for; a root that is not a FoldingLayout
      // fails this cast.
      FoldingLayout foldingLayout = (FoldingLayout) rootView;

      id = R.id.frontOfGC;
      ImageView frontOfGC = rootView.findViewById(id);
      if (frontOfGC == null) {
        break missingId;
      }

      id = R.id.insideOfGC;
      GreetingCardInsideScreen insideOfGC = rootView.findViewById(id);
      if (insideOfGC == null) {
        break missingId;
      }

      return new ScreenGcPreviewCardBinding((FoldingLayout) rootView, flap, foldingLayout,
          frontOfGC, insideOfGC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
